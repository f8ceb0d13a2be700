package map.mobile.number.caller.id.blocker;

/**
 * Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) that compiled code calls.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compare(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
