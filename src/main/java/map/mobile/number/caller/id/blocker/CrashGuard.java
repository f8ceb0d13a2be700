package map.mobile.number.caller.id.blocker;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Crash shield: once code of an object (or class) throws, that object is marked crashing and its guarded code is skipped. */
public final class CrashGuard {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashGuard() {
    }

    /** True once handleThrowable marked this object (or class) as crashing. */
    public static boolean isCrashing(Object o) {
        return o != null && crashingObjects.contains(o);
    }

    public static boolean isDisabled(Object o) {
        return isCrashing(o);
    }

    public static boolean isSuppressed(Object o) {
        return isCrashing(o);
    }

    public static boolean isBlocked(Object o) {
        return isCrashing(o);
    }

    public static boolean shouldSkip(Object o) {
        return isCrashing(o);
    }

    public static boolean isObjectCrashing(Object o) {
        return isCrashing(o);
    }

    /** Marks o as crashing and logs the throwable instead of letting it escape. */
    public static void handleThrowable(Object o, Throwable e) {
        if (o != null) {
            crashingObjects.add(o);
        }
        Log.w("CrashGuard", "crash in " + o, e);
    }

    public static void handle(Object o, Throwable e) {
        handleThrowable(o, e);
    }

    public static void report(Object o, Throwable e) {
        handleThrowable(o, e);
    }

    public static void reportError(Object o, Throwable e) {
        handleThrowable(o, e);
    }
}
