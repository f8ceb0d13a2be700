package com.facebook;

import map.mobile.number.caller.id.blocker.AlertDialogWrapper;
import map.mobile.number.caller.id.blocker.ExtendedDmMarker;
import map.mobile.number.caller.id.blocker.ResultCallback5;

/**
 * The app's merged listener without a target: kind 0 is LazyProvider's no-op factory, kind 22
 * takes the codeless-events feature state, kind 24 an ad's interaction listener that keeps the
 * ad's own defaults, kind 27 a dialog's negative button.
 */
public final class x implements ExtendedDmMarker, ResultCallback5, com.facebook.internal.j {
    /** Whether codeless event binding is on (kind 22 records it). */
    public static volatile boolean codelessEnabled;

    public final int kind;

    public x(int kind) {
        this.kind = kind;
    }

    @Override
    public final void f(boolean enabled) {
        codelessEnabled = enabled;
    }

    @Override
    public final void deliver(AlertDialogWrapper dialog) {
        // The negative button only closes the dialog.
        dialog.dismiss();
    }
}
