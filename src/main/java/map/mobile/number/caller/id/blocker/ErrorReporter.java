package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzrg;

public abstract class ErrorReporter {
    public static void reportError(zzrg source, Exception exc) {
    }
}
