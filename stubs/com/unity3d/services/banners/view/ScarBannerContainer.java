// Stand-in for com.unity3d.services.banners.view.ScarBannerContainer (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.banners.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Unity banner container of mediated banners. */
public class ScarBannerContainer extends FrameLayout {
    public ScarBannerContainer(Context context) {
        super(context);
    }

    /** Its clean-up runnable: empties the container. */
    public static void a(ScarBannerContainer container) {
        container.removeAllViews();
    }
}
