package map.mobile.number.caller.id.blocker;

/**
 * Equality and hash of enum values kept as their int codes.
 */
public final class IntEnums {
    private IntEnums() {
    }

    public static boolean areEqual(int first, int second) {
        return first == second;
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
