/*
 * Holds the call-log screen's views as public final fields so callers reach each one without a
 * lookup of their own. The constructor only stores what it is given and does no search or null
 * check, so whoever builds it must pass views already found in the inflated layout, each in its
 * own position. getRoot hands back the outer ConstraintLayout. hintContainer is a Group, so one
 * visibility change on it applies to every view it references. layoutAd is a nested binding for an
 * included ad holder layout, not a plain view.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;

/** View binding of activity_call_log, the call-log screen; ViewBindingFactory (kind 3) binds it. */
public final class ActivityCallLogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout adRootContainer;
    public final FrameLayout bannerAd;
    /** btnCallLogPermissionGrant. */
    public final Button permissionButton;
    /** callLogList. */
    public final RecyclerView recyclerView;
    public final LinearLayout titleBar;
    /** groupNoCallLogHintMainWidget: the hint icon, title and main text. */
    public final Group hintContainer;
    public final ImageView ivBack;
    /** ivNoCallLogHint. */
    public final ImageView emptyIcon;
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding layoutAd;
    /** tvNoCallLogHintMainDesc. */
    public final TextView hintText;
    /** tvNoCallLogHintMoreDesc. */
    public final TextView moreHintText;
    /** tvNoCallLogHintTitle. */
    public final TextView emptyTitle;
    /** view_number_searching: the searching overlay, hidden while a hint shows. */
    public final NumberSearchAnimationView progressBar;

    /**
     * Arguments are stored in the order given and never checked, so swapping two of the same type
     * goes unnoticed; hintText, moreHintText and emptyTitle are all TextView, and ivBack and
     * emptyIcon are both ImageView.
     */
    public ActivityCallLogBinding(ConstraintLayout rootView, ConstraintLayout adRootContainer, FrameLayout bannerAd,
                                  Button permissionButton, RecyclerView recyclerView, LinearLayout titleBar,
                                  Group hintContainer, ImageView ivBack, ImageView emptyIcon,
                                  IncludeBottomNativeNoMediaAdHolderLayoutBinding layoutAd, TextView hintText,
                                  TextView moreHintText, TextView emptyTitle, NumberSearchAnimationView progressBar) {
        this.rootView = rootView;
        this.adRootContainer = adRootContainer;
        this.bannerAd = bannerAd;
        this.permissionButton = permissionButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.hintContainer = hintContainer;
        this.ivBack = ivBack;
        this.emptyIcon = emptyIcon;
        this.layoutAd = layoutAd;
        this.hintText = hintText;
        this.moreHintText = moreHintText;
        this.emptyTitle = emptyTitle;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same object as rootView, the top of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
