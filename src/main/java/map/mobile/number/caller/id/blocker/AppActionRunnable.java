/*
 * Wraps one launch request so it can be run later as a Runnable. The constructor captures an
 * AdSettings owner, a LocatorApp, an Activity and a LocatorApp2 callback, and run passes all three
 * non-owner values to the owner's launch method.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class AppActionRunnable implements Runnable
{
    public final int kind;
    public final LocatorApp app;
    public final LocatorApp2 callback;
    public final AdSettings owner;
    public final Activity activity;

    public AppActionRunnable(final AdSettings owner, final LocatorApp app, final Activity activity, final LocatorApp2 callback, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.app = app;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every kind value, 0 or any other, ends in the same launch call with the stored app,
        // activity and callback.
        switch (this.kind) {
            case 0: {
                this.owner.launch(this.app, this.activity, this.callback);
                return;
            }
            default: {
                this.owner.launch(this.app, this.activity, this.callback);
                return;
            }
        }
    }
}
