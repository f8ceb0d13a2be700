package com.facebook;

import android.content.Intent;
import android.os.Process;
import android.os.StrictMode;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.mobile.number.caller.id.blocker.ActivityLifecycleTracker;
import map.mobile.number.caller.id.blocker.LocatorInitializer;
import map.mobile.number.caller.id.blocker.NamedThreadFactory;
import map.mobile.number.caller.id.blocker.NotificationRunnable;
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
                // A friend asked for this device's location (code 1010): NotificationRunnable answers.
                new NotificationRunnable((PrefsKeys) this.second, (FcmMessageBean.MessageBean.DataBean) this.first).run();
                return;
            default:
                throw new IllegalStateException("com.facebook.G kind " + this.kind);
        }
    }
}
