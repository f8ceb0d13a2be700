package map.mobile.number.caller.id.blocker;

import androidx.core.os.TraceCompat;

import java.util.HashSet;

/** Trace sections around the app's animation drawing; tracing is off unless enabled. */
public final class Tracing {
    public static final HashSet sections = new HashSet();
    public static boolean enabled;

    private Tracing() {
    }

    public static void endSection() {
        if (enabled) {
            TraceCompat.endSection();
        }
    }
}
