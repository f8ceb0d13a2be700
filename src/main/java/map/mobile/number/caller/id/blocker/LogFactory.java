/*
 * Gives out the one shared AppLogger through static accessors that all return
 * AppLogger.getInstance(); no instances can be made.
 */
package map.mobile.number.caller.id.blocker;

/** Hands out the app-wide logger. */
public final class LogFactory {
    private LogFactory() {
    }

    public static AppLogger get() {
        return AppLogger.getInstance();
    }

    public static AppLogger getLogger() {
        return AppLogger.getInstance();
    }

    public static AppLogger getInstance() {
        return AppLogger.getInstance();
    }

    /**
     * The same logger, typed as LogSink for callers that only write reports.
     */
    public static LogSink getSink() {
        return AppLogger.getInstance();
    }
}
