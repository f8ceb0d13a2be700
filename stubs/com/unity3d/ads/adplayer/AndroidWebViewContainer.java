// Stand-in for com.unity3d.ads.adplayer.AndroidWebViewContainer (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.ads.adplayer;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for the Unity Ads web view container: only its listeners' bodies. */
public final class AndroidWebViewContainer {
    /** Its touch listener: the touch is not consumed. */
    public static boolean a(AndroidWebViewContainer container, View view, MotionEvent event) {
        return false;
    }

    /** Its insets listener: the insets go on unchanged. */
    public static WindowInsetsCompat b(AndroidWebViewContainer container, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
