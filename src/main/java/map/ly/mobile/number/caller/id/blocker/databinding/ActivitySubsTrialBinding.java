/*
 * Holds the free-trial page's views: a header, a feature area in a scroll view, price and renewal
 * texts, restore and terms links, a continue button and a close icon. The constructor stores each
 * view and copies several into extra fields, so the same view answers to more than one name. No
 * lookup or check happens here, and getRoot returns root.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_subs_trial, the free-trial page; SubsTrialBinderTask inflates and binds it. */
public final class ActivitySubsTrialBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final TextView btnContinue;
    public final TextView btnIap;
    public final ConstraintLayout clContinue;
    public final ConstraintLayout clFeature;
    public final ConstraintLayout clHeader;
    public final ImageView ivClose;
    /** The close icon fades in and becomes clickable after a delay; callers read it under these names. */
    public final ImageView fadeInView;
    public final ImageView button;
    public final NestedScrollView nsvContent;
    public final NestedScrollView scrollView;
    public final TextView tvPriceRole;
    public final TextView tvTrialPrice;
    public final TextView tvRenewalRole;
    public final TextView tvRestore;
    public final TextView tvTerms;
    public final View viewBtmSeparator;
    public final View viewScrollMask;

    /**
     * Thirteen views in a fixed order with no checks; the four TextViews from tvPriceRole to
     * tvTerms sit close together, so a misplaced one still compiles.
     */
    public ActivitySubsTrialBinding(ConstraintLayout root, TextView btnContinue, ConstraintLayout clContinue,
            ConstraintLayout clFeature, ConstraintLayout clHeader, ImageView ivClose, NestedScrollView nsvContent,
            TextView tvPriceRole, TextView tvRenewalRole, TextView tvRestore, TextView tvTerms,
            View viewBtmSeparator, View viewScrollMask) {
        this.root = root;
        // rootLayout is the same object as root, and btnIap the same as btnContinue.
        this.rootLayout = root;
        this.btnContinue = btnContinue;
        this.btnIap = btnContinue;
        this.clContinue = clContinue;
        this.clFeature = clFeature;
        this.clHeader = clHeader;
        this.ivClose = ivClose;
        this.fadeInView = ivClose;
        this.button = ivClose;
        this.nsvContent = nsvContent;
        // scrollView is the same NestedScrollView as nsvContent; scrolling or listeners set
        // through either name apply to both.
        this.scrollView = nsvContent;
        this.tvPriceRole = tvPriceRole;
        // tvTrialPrice is the same view as tvPriceRole.
        this.tvTrialPrice = tvPriceRole;
        this.tvRenewalRole = tvRenewalRole;
        this.tvRestore = tvRestore;
        this.tvTerms = tvTerms;
        this.viewBtmSeparator = viewBtmSeparator;
        this.viewScrollMask = viewScrollMask;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
