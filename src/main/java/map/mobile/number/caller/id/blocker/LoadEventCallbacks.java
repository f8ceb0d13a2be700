/*
 * Static load-event hooks for start, success, completion, error and cancellation, each taking the
 * load's descriptors. Every body is empty, so calling any of them has no effect.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzwb;
import com.google.android.gms.internal.ads.zzwg;
import com.google.android.gms.internal.ads.zzwk;
import com.google.android.gms.internal.ads.zzwv;

import java.io.IOException;

public abstract class LoadEventCallbacks {

    public static void onLoadStart(final zzwv zzwv, final int i, final zzwk zzwk, final zzwb zzwb, final zzwg zzwg, final int n) {
    }

    public static void onLoadSuccess(final zzwv zzwv, final int i, final zzwk zzwk, final zzwb zzwb, final zzwg zzwg) {
    }

    public static void onLoadComplete(final zzwv zzwv, final int i, final zzwk zzwk, final zzwb zzwb, final zzwg zzwg) {
    }

    /**
     * The IOException and the boolean are accepted and ignored like the other arguments.
     */
    public static void onLoadError(final zzwv zzwv, final int i, final zzwk zzwk, final zzwb zzwb, final zzwg zzwg, final IOException ex, final boolean b) {
    }

    public static void onLoadCancel(final zzwv zzwv, final int i, final zzwk zzwk, final zzwg zzwg) {
    }
}
