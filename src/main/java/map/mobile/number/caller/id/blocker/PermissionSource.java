package map.mobile.number.caller.id.blocker;

import android.content.Context;

/** AndPermission's entry point: a source of permission requests bound to a context. */
public final class PermissionSource {
    /** Checks permissions the strict way (by trying each protected operation where the platform allows). */
    public static final PermissionChecker permissionHelper = PermissionChecker2.ONE;

    /** The context a permission request built from with(..) runs in. */
    private final ContextHelper host;

    private PermissionSource(Context context) {
        this.host = new ContextHelper(context);
    }

    public static PermissionSource with(Context context) {
        return new PermissionSource(context);
    }

    /** A runtime request source: its target is the context's ContextHelper. */
    public CallbackAdapter newRequest() {
        return new CallbackAdapter(host, 1);
    }

    /** The same source, for the settings page (PermissionRequester takes its target as host). */
    public CallbackAdapter callbacks() {
        return newRequest();
    }

    public static boolean hasAllPermissions(Context context, String[] permissions) {
        return permissionHelper.hasPermissions(context, permissions);
    }
}
