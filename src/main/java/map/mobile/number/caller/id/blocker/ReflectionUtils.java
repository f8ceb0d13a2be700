package map.mobile.number.caller.id.blocker;

/**
 * Stream error reporting under the name the scheduler and observer code uses; it goes to the
 * global handler.
 */
public final class ReflectionUtils {
    public static final Consumer2 EMPTY_CONSUMER = CoordinateConverter.EMPTY_CONSUMER;

    private ReflectionUtils() {
    }

    public static void reportError(Throwable error) {
        CoordinateConverter.onError(error);
    }

    public static void handleError(Throwable error) {
        CoordinateConverter.onError(error);
    }
}
