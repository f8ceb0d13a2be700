/*
 * Holds the first-run permission page's views: the action button, a banner ad container and an
 * included bottom ad holder. The constructor only stores them with no lookup or check, and getRoot
 * returns the outer ConstraintLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_permission, the first-run permission page; ViewBindingFactory (kind 8)
 * inflates and binds it.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout bannerAdContainer;
    public final Button actionButton;
    /**
     * A Group, so hiding or showing it changes every view it references at once.
     */
    public final Group adContainer;
    public final IncludeBottomNativeNoMediaAdHolderLayoutNewBinding includeBottomNativeAd;

    public ActivityPermissionBinding(ConstraintLayout rootView, FrameLayout bannerAdContainer, Button actionButton,
            Group adContainer, IncludeBottomNativeNoMediaAdHolderLayoutNewBinding includeBottomNativeAd) {
        this.rootView = rootView;
        this.bannerAdContainer = bannerAdContainer;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.includeBottomNativeAd = includeBottomNativeAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
