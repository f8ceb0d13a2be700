/*
 * The Callable's work is chosen by kind, and what first and second hold depends on that kind; any
 * other kind throws. Kind 3 reports how the service start went as an integer code. Kind 4 writes
 * the interval synchronously and returns null.
 */
package com.facebook.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.ServiceStarter;

import java.util.concurrent.Callable;

import map.mobile.number.caller.id.blocker.ConfigManager;
import map.mobile.number.caller.id.blocker.MutableLong;

/**
 * The app's merged Callable: kind 3 starts the app's messaging service with an FCM intent, kind 4
 * stores the remote config's minimum fetch interval.
 */
public final class u implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public u(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 3: {
                Context context = (Context) this.first;
                // The app's own messaging service takes FCM's event action.
                Intent intent = new Intent((Intent) this.second).setAction("com.google.firebase.MESSAGING_EVENT")
                        .setPackage(context.getPackageName());
                try {
                    ComponentName started = context.startService(intent);
                    // startService returns null when no matching service exists, which maps to
                    // 404; any component means success.
                    return started == null ? 404 : ServiceStarter.SUCCESS;
                } catch (SecurityException e) {
                    return 401;
                } catch (IllegalStateException e) {
                    return 402;
                }
            }
            case 4: {
                ConfigManager manager = (ConfigManager) this.first;
                long interval = ((MutableLong) this.second).value;
                // commit() writes before returning, unlike apply(), so the value is stored once
                // call() ends; its boolean result is ignored.
                manager.configStore.metadata.preferences.edit().putLong("minimum_fetch_interval_in_seconds", interval).commit();
                return null;
            }
            default:
                throw new IllegalStateException("com.facebook.internal.u kind " + this.kind);
        }
    }
}
