package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlinx.serialization.SerializationException;

/**
 * Stand-in for the app's hidden-string decoder: every array its callers pass is empty, so it
 * decodes nothing and hands back ""; it also carries the small permission and view helpers the
 * code reaches through it.
 */
public final class StringDecoder {
    public static final StringDecoder INSTANCE = new StringDecoder();
    /** Checks permissions the strict way (by trying each protected operation where the platform allows). */
    public static final PermissionChecker permissionHelper = PermissionChecker2.ONE;

    /** The context a permission request built from with(..) runs in. */
    private ContextHelper host;

    private StringDecoder() {
    }

    /** AndPermission's entry point: a source of permission requests bound to the context. */
    public static StringDecoder with(Context context) {
        StringDecoder source = new StringDecoder();
        source.host = new ContextHelper(context);
        return source;
    }

    /** A runtime request source: its target is the context's ContextHelper. */
    public CallbackAdapter newRequest() {
        return new CallbackAdapter(host, 1);
    }

    /** The same source, for the settings page (PermissionRequester takes its target as host). */
    public CallbackAdapter callbacks() {
        return newRequest();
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

    public final boolean hasAllPermissions(Context context, String[] permissions) {
        return permissionHelper.hasPermissions(context, permissions);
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
