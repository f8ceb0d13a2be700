package com.facebook;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;
import android.os.StrictMode;

import androidx.core.content.ContextCompat;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.mobile.number.caller.id.blocker.ActivityLifecycleTracker;
import map.mobile.number.caller.id.blocker.FcmMessageHelper;
import map.mobile.number.caller.id.blocker.LocatorInitializer;
import map.mobile.number.caller.id.blocker.NamedThreadFactory;
import map.mobile.number.caller.id.blocker.PrefsKeys;
import map.mobile.number.caller.id.blocker.StartupTask2;

/**
 * The app's merged Runnable over two values: kind picks the job and the types of first and second.
 */
public final class G implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public G(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                // Remote config is ready: register the app-open ad callbacks on the main thread.
                LocatorInitializer initializer = (LocatorInitializer) this.first;
                new StartupTask2(initializer.settings, initializer.app, 0).run();
                return;
            }
            case 19: {
                // A pool thread of NamedThreadFactory: its priority and policy, then the task.
                NamedThreadFactory factory = (NamedThreadFactory) this.first;
                Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) this.second).run();
                return;
            }
            case 23:
                ActivityLifecycleTracker.handleNotificationIntent((Intent) this.second);
                return;
            case 24:
                replyLocation((FcmMessageBean.MessageBean.DataBean) this.first, (PrefsKeys) this.second);
                return;
            default:
                throw new IllegalStateException("com.facebook.G kind " + this.kind);
        }
    }

    /**
     * A friend asked for this device's location (code 1010): answer with the last known fix, or
     * with 1013 (no location permission) or 1012 (no location service) when there is none to give.
     */
    private static void replyLocation(FcmMessageBean.MessageBean.DataBean request, PrefsKeys context) {
        String token = request.getToken();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            FcmMessageHelper.sendCode(context, "1013", token);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        if (best == null) {
            FcmMessageHelper.sendCode(context, "1012", token);
            return;
        }
        FcmMessageHelper.sendLocationReply(context, String.valueOf(best.getLatitude()), String.valueOf(best.getLongitude()), "", token);
    }
}
