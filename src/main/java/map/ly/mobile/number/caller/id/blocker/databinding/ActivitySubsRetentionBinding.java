/*
 * Holds the discount offer page's views: a head, description, price and renewal texts, an hour,
 * minute and second countdown, a close icon and a continue button. The constructor stores each
 * view and also copies several into extra fields, so one view can be reached under two or three
 * names. No lookup happens here, and getRoot returns root.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_subs_retention, the discount offer page; ViewBindingFactory kind 13 inflates it. */
public final class ActivitySubsRetentionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView btnContinue;
    public final TextView btnSubscribe;
    public final View clContent;
    public final View contentLayout;
    public final ImageView ivClose;
    /** The close icon fades in after a delay and only then takes clicks; callers read it under these names. */
    public final ImageView content;
    public final ImageView button;
    public final View ivHead;
    public final TextView tvDesc;
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView tvPrice;
    public final TextView tvRenewsRole;
    public final TextView tvRenews;
    public final View viewContentBg;

    /**
     * Takes twelve views in a fixed order and does no checks; several TextViews come in a row, so
     * a misplaced one still compiles.
     */
    public ActivitySubsRetentionBinding(ConstraintLayout root, TextView btnContinue, View clContent, ImageView ivClose,
            View ivHead, TextView tvDesc, TextView tvHour, TextView tvMinute, TextView tvPrice, TextView tvRenewsRole,
            TextView tvSecond, View viewContentBg) {
        this.root = root;
        this.btnContinue = btnContinue;
        // btnSubscribe is the same view as btnContinue, and contentLayout the same as clContent,
        // so a listener or visibility set on either name affects both.
        this.btnSubscribe = btnContinue;
        this.clContent = clContent;
        this.contentLayout = clContent;
        this.ivClose = ivClose;
        this.content = ivClose;
        this.button = ivClose;
        this.ivHead = ivHead;
        this.tvDesc = tvDesc;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        // textView1, textView2 and textView3 are the hour, minute and second texts under other
        // names, in that order.
        this.textView1 = tvHour;
        this.textView2 = tvMinute;
        this.textView3 = tvSecond;
        this.tvPrice = tvPrice;
        this.tvRenewsRole = tvRenewsRole;
        // tvRenews is the same view as tvRenewsRole.
        this.tvRenews = tvRenewsRole;
        this.viewContentBg = viewContentBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
