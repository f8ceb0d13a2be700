package map.mobile.number.caller.id.blocker;

/**
 * Turns a checked throwable into one that can be rethrown unchecked; errors are thrown as they
 * are.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
