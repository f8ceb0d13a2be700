/*
 * Inflates the subscription page and finds its views by id, throwing a NullPointerException naming
 * the first missing one. bind finds twenty-two views and passes them, with the root, to the
 * constructor, which stores them and then searches the root for twenty-one more. So a usable
 * binding needs both sets present in activity_subscribe: the content, feature, list, continue,
 * restore and terms views, and the back, logo, title, prompt, list, footer and policy views. Every
 * field is final and filled during construction; getRoot returns rootView.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import map.ly.mobile.number.caller.id.blocker.ui.view.StreetLoadingView;
import map.mobile.number.caller.id.blocker.R;

/** View binding of activity_subscribe; it carries the views of both subscription page codes. */
public final class ActivitySubscribeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clContinue;
    public final ConstraintLayout clGroupFeatures;
    public final Group groupNormalHead;
    public final Group groupStreetView;
    public final ImageView ivClose;
    public final LottieAnimationView lavArrow;
    public final LinearLayout llBtm;
    public final RecyclerView rvList;
    public final TextView tvContinue;
    public final TextView tvLocationSearch;
    public final TextView tvNoLimit;
    public final TextView tvRealtime;
    public final TextView tvRemoveAd;
    public final TextView tvRestore;
    public final TextView tvSubsHint;
    public final TextView tvSubsStreetViewTitle;
    public final TextView tvSubscribedDesc;
    public final TextView tvTerms;
    public final TextView tvTitle;
    public final View viewBtmSeparator;
    public final View viewStreetViewHead;
    public final TextView subBack;
    public final ConstraintLayout bodyContent;
    public final ImageView logoView;
    public final TextView tvPageTitle;
    public final TextView bodyPreBody;
    public final LinearLayout subsPromptLayout;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextView tvTitle3;
    public final TextView tvTitle5;
    public final View decorateBg;
    public final StreetLoadingView pwBackground;
    public final RecyclerView rv;
    public final TextView autoRenewInstructions;
    public final TextView tipsBottom;
    public final TextView others;
    public final LinearLayout llFooterButtons;
    public final TextView btnContinue;
    public final TextView subsTerms;
    public final TextView hasUpgradeInstructions;
    public final TextView bottomPrivacyPolicy;

    /**
     * Stores its twenty-three arguments without checks, then performs the lookups below, so even a
     * caller that supplies every argument needs a root that contains the other ids.
     */
    public ActivitySubscribeBinding(ConstraintLayout rootView, ConstraintLayout clContent, ConstraintLayout clContinue, ConstraintLayout clGroupFeatures, Group groupNormalHead, Group groupStreetView, ImageView ivClose, LottieAnimationView lavArrow, LinearLayout llBtm, RecyclerView rvList, TextView tvContinue, TextView tvLocationSearch, TextView tvNoLimit, TextView tvRealtime, TextView tvRemoveAd, TextView tvRestore, TextView tvSubsHint, TextView tvSubsStreetViewTitle, TextView tvSubscribedDesc, TextView tvTerms, TextView tvTitle, View viewBtmSeparator, View viewStreetViewHead) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clContinue = clContinue;
        this.clGroupFeatures = clGroupFeatures;
        this.groupNormalHead = groupNormalHead;
        this.groupStreetView = groupStreetView;
        this.ivClose = ivClose;
        this.lavArrow = lavArrow;
        this.llBtm = llBtm;
        this.rvList = rvList;
        this.tvContinue = tvContinue;
        this.tvLocationSearch = tvLocationSearch;
        this.tvNoLimit = tvNoLimit;
        this.tvRealtime = tvRealtime;
        this.tvRemoveAd = tvRemoveAd;
        this.tvRestore = tvRestore;
        this.tvSubsHint = tvSubsHint;
        this.tvSubsStreetViewTitle = tvSubsStreetViewTitle;
        this.tvSubscribedDesc = tvSubscribedDesc;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
        this.viewBtmSeparator = viewBtmSeparator;
        this.viewStreetViewHead = viewStreetViewHead;
        // Each find call can throw, so a root missing any of these ids fails here and no binding
        // is returned.
        this.subBack = find(rootView, R.id.sub_back);
        this.bodyContent = find(rootView, R.id.body_content);
        this.logoView = find(rootView, R.id.logo_view);
        this.tvPageTitle = find(rootView, R.id.tv_page_title);
        this.bodyPreBody = find(rootView, R.id.body_pre_body);
        this.subsPromptLayout = find(rootView, R.id.subs_prompt_layout);
        this.tvTitle1 = find(rootView, R.id.tv_title1);
        this.tvTitle2 = find(rootView, R.id.tv_title2);
        this.tvTitle3 = find(rootView, R.id.tv_title3);
        this.tvTitle5 = find(rootView, R.id.tv_title5);
        this.decorateBg = find(rootView, R.id.decorate_bg);
        // Succeeds only if the view under pw_background is a StreetLoadingView; another type
        // passes find and throws ClassCastException at this assignment.
        this.pwBackground = find(rootView, R.id.pw_background);
        this.rv = find(rootView, R.id.rv);
        this.autoRenewInstructions = find(rootView, R.id.auto_renew_instructions);
        this.tipsBottom = find(rootView, R.id.tips_bottom);
        this.others = find(rootView, R.id.others);
        this.llFooterButtons = find(rootView, R.id.ll_footer_buttons);
        this.btnContinue = find(rootView, R.id.btn_continue);
        this.subsTerms = find(rootView, R.id.subs_terms);
        this.hasUpgradeInstructions = find(rootView, R.id.has_upgrade_instructions);
        this.bottomPrivacyPolicy = find(rootView, R.id.bottom_privacy_policy);
    }

    /**
     * No type check happens inside; the cast to T is done at the caller's assignment, so a view of
     * the wrong type fails there instead.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment; the caller must add getRoot() to a container itself.
     */
    public static ActivitySubscribeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters even when not attached, and attaching is done by hand;
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ActivitySubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the cast throws ClassCastException before any
     * lookup; the finds then run in argument order, so the first missing id in this list is the
     * one reported.
     */
    public static ActivitySubscribeBinding bind(View root) {
        // The order must match the constructor exactly; each find takes its type from the
        // parameter it fills, so swapping two same-typed ids still compiles.
        return new ActivitySubscribeBinding((ConstraintLayout) root,
                find(root, R.id.cl_content),
                find(root, R.id.cl_continue),
                find(root, R.id.cl_group_features),
                find(root, R.id.group_normal_head),
                find(root, R.id.group_street_view),
                find(root, R.id.iv_close),
                find(root, R.id.lav_arrow),
                find(root, R.id.ll_btm),
                find(root, R.id.rv_list),
                find(root, R.id.tv_continue),
                find(root, R.id.tv_location_search),
                find(root, R.id.tv_no_limit),
                find(root, R.id.tv_realtime),
                find(root, R.id.tv_remove_ad),
                find(root, R.id.tv_restore),
                find(root, R.id.tv_subs_hint),
                find(root, R.id.tv_subs_street_view_title),
                find(root, R.id.tv_subscribed_desc),
                find(root, R.id.tv_terms),
                find(root, R.id.tv_title),
                find(root, R.id.view_btm_separator),
                find(root, R.id.view_street_view_head));
    }
}
