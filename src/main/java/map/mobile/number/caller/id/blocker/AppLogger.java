/*
 * Writes each report to Android's log under the inherited TAG: messages at info, warnings at warn,
 * and both errors and failures at error level. getInstance returns the one instance made when the
 * class loads.
 */
package map.mobile.number.caller.id.blocker;

import android.util.Log;

/** The one app-wide logger, also a sink for billing's text reports. */
public final class AppLogger extends Logger implements LogSink {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void onMessage(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void onWarning(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void onError(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void onFailure(String message) {
        Log.e(TAG, message);
    }
}
