/*
 * Static one-line pass-throughs to the platform's WindowInsets builder, WindowInsetsAnimation and
 * WindowInsetsController APIs. Each forwards its arguments unchanged, except
 * setSystemBarsAppearance, which supplies a fixed mask.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void noOp() {
    }

    public static void setInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static void setVisible(WindowInsets.Builder builder, int i, boolean z) {
        builder.setVisible(i, z);
    }

    public static void setInsetsIgnoringVisibility(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsetsIgnoringVisibility(i, insets);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    /**
     * The mask 24 combines the platform's light status bar (8) and light navigation bar (16)
     * appearance flags, so only those two bits are changed, each taking its value from i.
     */
    public static void setSystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 24);
    }
}
