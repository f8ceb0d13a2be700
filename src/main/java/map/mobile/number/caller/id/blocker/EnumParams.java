package map.mobile.number.caller.id.blocker;

/**
 * Null checks of enum parameters passed as ordinals, where 0 stands for null.
 */
public final class EnumParams {
    private EnumParams() {
    }

    public static void checkSet(int value, String paramName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
