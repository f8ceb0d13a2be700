package map.mobile.number.caller.id.blocker;

import android.graphics.drawable.AnimatedImageDrawable;
import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

/**
 * Static wrappers for platform calls that need newer API levels; callers must check the level
 * first.
 */
public abstract class DisplayCompat {
    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int i2) {
        layoutParams.layoutInDisplayCutoutMode = i2;
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setRepeatNone(AnimatedImageDrawable animatedImageDrawable) {
        // A repeat count of 0 plays the animation once.
        animatedImageDrawable.setRepeatCount(0);
    }
}
