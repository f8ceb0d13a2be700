/*
 * Writes each message to the Android log under the fixed tag, with the level picked by the method
 * called.
 */
package map.mobile.number.caller.id.blocker;

import android.util.Log;

/** The app's debug logger: writes each line to the platform log. */
public class Logger {
    static final String TAG = "Locator";

    /**
     * This is the only static method, so warnings need no Logger instance.
     */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    /**
     * d and onDebug log exactly as debug does, at debug level.
     */
    public void d(String message) {
        Log.d(TAG, message);
    }

    public void onDebug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * Same as info: logs at info level.
     */
    public void log(String message) {
        Log.i(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
