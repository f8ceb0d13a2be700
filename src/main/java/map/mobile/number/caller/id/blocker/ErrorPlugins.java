package map.mobile.number.caller.id.blocker;

/**
 * Routes stream errors that have no subscriber left to the global handler.
 */
public final class ErrorPlugins {
    private ErrorPlugins() {
    }

    public static void onError(Throwable error) {
        CoordinateConverter.onError(error);
    }
}
