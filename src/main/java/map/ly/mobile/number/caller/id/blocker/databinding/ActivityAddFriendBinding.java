/*
 * Holds the views of the add-friend layout, so the screen reaches them by field instead of calling
 * findViewById. Every field is final and set only once, by the constructor. rootView is also what
 * getRoot() returns, the view to attach to the screen. nativeAdACallLog is the binding of an
 * included layout, whose own views are reached through its fields.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_add_friend: the add-friend screen (send or enter a share code); AddFriendAction binds it. */
public final class ActivityAddFriendBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout adRootContainerACallLog;
    public final FrameLayout bannerAdACallLog;
    public final Button btnCopyAndSend;
    public final Button btnSubmit;
    public final EditText etCode;
    /**
     * A ConstraintLayout Group shows or hides all the views it refers to together, so groupEnter
     * and groupSendCode each switch one mode of the screen as a unit.
     */
    public final Group groupEnter;
    public final Group groupSendCode;
    public final ImageView ivBack;
    public final ImageView ivPaste;
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdACallLog;
    public final TextView tvCode;
    public final TextView tvCodeHint;
    public final TextView tvEnterCode;
    public final TextView tvSendCode;
    public final View viewEnterBg;
    public final View viewIndicator;
    public final View viewSendBg;

    /**
     * Arguments must come in exactly this order: many share a type (several TextViews, ImageViews
     * and Views), so a swapped pair still compiles and binds the wrong view.
     */
    public ActivityAddFriendBinding(ConstraintLayout rootView, ConstraintLayout adRootContainerACallLog, FrameLayout bannerAdACallLog, Button btnCopyAndSend, Button btnSubmit, EditText etCode, Group groupEnter, Group groupSendCode, ImageView ivBack, ImageView ivPaste, IncludeBottomNativeNoMediaAdHolderLayoutBinding nativeAdACallLog, TextView tvCode, TextView tvCodeHint, TextView tvEnterCode, TextView tvSendCode, View viewEnterBg, View viewIndicator, View viewSendBg) {
        this.rootView = rootView;
        this.adRootContainerACallLog = adRootContainerACallLog;
        this.bannerAdACallLog = bannerAdACallLog;
        this.btnCopyAndSend = btnCopyAndSend;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.groupEnter = groupEnter;
        this.groupSendCode = groupSendCode;
        this.ivBack = ivBack;
        this.ivPaste = ivPaste;
        this.nativeAdACallLog = nativeAdACallLog;
        this.tvCode = tvCode;
        this.tvCodeHint = tvCodeHint;
        this.tvEnterCode = tvEnterCode;
        this.tvSendCode = tvSendCode;
        this.viewEnterBg = viewEnterBg;
        this.viewIndicator = viewIndicator;
        this.viewSendBg = viewSendBg;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
