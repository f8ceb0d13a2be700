/*
 * Android service connection whose behaviour depends on the type given at construction. Type 0
 * turns the bound binder into an in-app billing interface by reflection and publishes it, or null,
 * in InAppBillingStore.serviceInstance. Any other type casts the binder to AdController2, stores
 * it in AdManager2.controller and, when allowed, binds its bridge. On disconnection, type 0 only
 * checks name for null and other types do nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class ConnectionHandler implements ServiceConnection {

    /**
     * 0 selects the billing path; every other value selects the ad-controller path.
     */
    public final int type;

    public ConnectionHandler(int type) {
        this.type = type;
    }

    private void ignoreName(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        switch (type) {
            case 0: {
                Objects2.checkParameterNotNull(name, "name");
                Objects2.checkParameterNotNull(service, "service");

                AtomicBoolean connectedFlag = InAppBillingStore.connectedFlag;

                Context context = com.facebook.A.a();

                Object iapService = null;
                // When CrashGuard has blocked BillingReflector, reflection is skipped and
                // iapService stays null.
                if (!CrashGuard.isBlocked(BillingReflector.class)) {
                    try {
                        iapService = BillingReflector.INSTANCE.invoke(
                                context,
                                "com.android.vending.billing.IInAppBillingService$Stub",
                                "asInterface",
                                null,
                                new Object[]{service}
                        );
                    } catch (Throwable e) {
                        // Reflection failures go to CrashGuard instead of propagating, leaving
                        // iapService null.
                        CrashGuard.handle(BillingReflector.class, e);
                    }
                }

                // Written even when null, so a failed connect clears any earlier instance.
                InAppBillingStore.serviceInstance = iapService;
                break;
            }

            default: {
                try {
                    // A binder of another type throws ClassCastException here, which the empty
                    // catch swallows, leaving the field unchanged.
                    AdManager2.controller = (AdController2) service;

                    // Below Android 12 the bridge binds at once; from Android 12 it binds only if
                    // LocatorApp's started count is above zero.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                            LocatorApp.instance.startedCount > 0) {

                        AdController2 controller = AdManager2.controller;

                        controller.bridge.bind();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (type) {
            case 0:
                Objects2.checkParameterNotNull(name, "name");
                return;
            default:
                return;
        }
    }
}
