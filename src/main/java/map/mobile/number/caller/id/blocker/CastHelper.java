package map.mobile.number.caller.id.blocker;

/** Unchecked cast of a value to the type the caller expects. */
public final class CastHelper {
    private CastHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
