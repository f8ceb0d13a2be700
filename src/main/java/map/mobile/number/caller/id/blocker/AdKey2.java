package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/** An ad placement built by AdSlots (kind 1): its ids per network come from put(..). */
public class AdKey2 extends AdUnit {
    /** The value TaskRunnable reads before Mintegral's start-up; nothing sets it. */
    public static Object defaultValue;
    public Context context;
    public InitializationCompleteCallback callback;

    public AdKey2(int kind) {
        super(kind);
    }

    /** Kind 9: Mintegral's start-up listener, holding the mediation callback it reports to. */
    public AdKey2(int kind, Context context, InitializationCompleteCallback callback, boolean flag) {
        super(kind);
        this.context = context;
        this.callback = callback;
    }
}
