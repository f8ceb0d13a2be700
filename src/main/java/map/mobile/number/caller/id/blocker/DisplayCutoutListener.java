/*
 * Waits for a view to attach to a window. On the first attach, it switches that window to
 * short-edge cutout mode if the device reports a display cutout.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class DisplayCutoutListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public DisplayCutoutListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        View decorView = view;
        // The listener removes itself first, so the check runs only on the first attach.
        decorView.removeOnAttachStateChangeListener(this);
        Window window = this.window;
        // Root insets can be read only once the view is attached. With null insets or no cutout,
        // the window is left as it is.
        if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayCompat.setCutoutModeShortEdges(attributes);
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
