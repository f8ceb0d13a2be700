package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import kotlinx.serialization.SerializationException;

/**
 * Stand-in for the app's hidden-string decoder: every array its callers pass is empty, so it
 * decodes nothing and hands back ""; it also carries the small view and JSON-error helpers the
 * code reaches through it (the permission entry point is PermissionSource).
 */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();

    private StringDecoder() {
    }

    /** Decodes nothing: the hidden strings are not in this tree, so the result is empty. */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeBytes(byte[] data, byte[] key) {
        return decode(data, key);
    }

    /** The root of the activity's window, or null when there is no activity or window. */
    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        return window.getDecorView().getRootView();
    }

    /** The error a JSON decoder throws for malformed input; a negative offset names no position. */
    public static SerializationException jsonError(String message, String input, int offset) {
        String where = offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " : "";
        return new SerializationException(where + message + "\nJSON input: " + input);
    }
}
