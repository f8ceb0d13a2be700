/*
 * Single-method check of whether a context holds all the given permissions.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

public interface PermissionChecker {
    boolean hasPermissions(Context context, String... permissions);
}
