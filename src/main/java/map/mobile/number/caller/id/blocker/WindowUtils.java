package map.mobile.number.caller.id.blocker;

import android.annotation.TargetApi;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Window helpers for full-screen dialogs. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Hides the status and navigation bars (API 30+); a swipe shows them for a while. */
    @TargetApi(30)
    public static void applyFullscreen(Window window) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
