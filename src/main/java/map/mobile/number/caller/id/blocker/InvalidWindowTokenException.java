/*
 * A WindowManager.BadTokenException subtype that carries only a message string.
 */
package map.mobile.number.caller.id.blocker;

import android.view.WindowManager;

public final class InvalidWindowTokenException extends WindowManager.BadTokenException {
    public InvalidWindowTokenException(String str) {
        super(str);
    }
}
