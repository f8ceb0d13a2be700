/*
 * Fetches a fixed system pointer icon through PointerIcon.getSystemIcon, which exists only from
 * Android API level 24 on.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.view.PointerIcon;

public abstract class PointerIconHelper {

    /**
     * Returns the system hand pointer icon.
     */
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }
}
