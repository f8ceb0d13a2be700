package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzrg;

public abstract class ErrorReporter {
    public static void reportError(zzrg source, Exception exc) {
    }

    /** The crash shield's checks and reports, as this class's callers name them (see CrashGuard). */
    public static boolean isDisabled(Object o) {
        return CrashGuard.isDisabled(o);
    }

    public static boolean isSuppressed(Object o) {
        return CrashGuard.isSuppressed(o);
    }

    public static void handleError(Object o, Throwable e) {
        CrashGuard.handleThrowable(o, e);
    }

    public static void report(Object o, Throwable e) {
        CrashGuard.handleThrowable(o, e);
    }

    private static final ErrorReporter INSTANCE = new ErrorReporter() {
    };

    /** The shared reporter of plain messages. */
    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        android.util.Log.w("ErrorReporter", message);
    }
}
