/*
 * Connects MainActivity's @BindView fields and click handling to views found in a given root view,
 * and undoes that on unbind. The constructor looks up each view by id and casts it to the field's
 * type. For the three clickable views, it also keeps the view and sets a ViewClickListener4
 * holding the target and an index of 0, 1 or 2. unbind clears the target and every field, then
 * removes those three listeners; only the first call succeeds.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.nativead.NativeAdView;

import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewClickListener4;
import map.mobile.number.caller.id.blocker.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    public MainActivity target;

    /**
     * These three views are kept only so unbind can remove the listener set on each.
     */
    public View subsEnterView;
    public View settingIconView;
    public View ourAppIconView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mFunctionEntryList = ViewFinder.findRequiredViewAsType(source, R.id.entryListMain, "field 'mFunctionEntryList'", RecyclerView.class);
        target.bannerAdContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'bannerAdContainer'", R.id.bannerAdContainer), R.id.bannerAdContainer, "field 'bannerAdContainer'", FrameLayout.class);
        View view;
        view = ViewFinder.findRequiredView(source, "field 'mIvSetting' and method 'onViewClicked'", R.id.iv_setting);
        target.mIvSetting = ViewFinder.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        settingIconView = view;
        // Index 0 here, 1 for the promo icon and 2 for the subscription icon; each listener holds
        // the target activity.
        view.setOnClickListener(new ViewClickListener4(target, 0));
        view = ViewFinder.findRequiredView(source, "field 'mIvOurAppAd' and method 'onViewClicked'", R.id.iv_our_app_icon);
        target.mIvOurAppAd = ViewFinder.castView(view, R.id.iv_our_app_icon, "field 'mIvOurAppAd'", ImageView.class);
        ourAppIconView = view;
        view.setOnClickListener(new ViewClickListener4(target, 1));
        target.mIvOurAppAdFlag = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvOurAppAdFlag'", R.id.iv_our_app_ad), R.id.iv_our_app_ad, "field 'mIvOurAppAdFlag'", ImageView.class);
        view = ViewFinder.findRequiredView(source, "field 'mIvSubsEnter' and method 'onViewClicked'", R.id.iv_subs_enter);
        target.mIvSubsEnter = ViewFinder.castView(view, R.id.iv_subs_enter, "field 'mIvSubsEnter'", ImageView.class);
        subsEnterView = view;
        view.setOnClickListener(new ViewClickListener4(target, 2));
        target.mImageAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mImageAd'", R.id.iv_image_ad), R.id.iv_image_ad, "field 'mImageAd'", ImageView.class);
        target.mTvTitleAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvTitleAd'", R.id.tv_title_ad), R.id.tv_title_ad, "field 'mTvTitleAd'", TextView.class);
        target.mTvDescribeAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvDescribeAd'", R.id.tv_describe_ad), R.id.tv_describe_ad, "field 'mTvDescribeAd'", TextView.class);
        target.mBtnAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mBtnAd'", R.id.btn_ad), R.id.btn_ad, "field 'mBtnAd'", Button.class);
        target.mHolderNativeAdViewAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mHolderNativeAdViewAd'", R.id.unifiedNativeAdView_holder_ad), R.id.unifiedNativeAdView_holder_ad, "field 'mHolderNativeAdViewAd'", NativeAdView.class);
        target.mAdRootContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mAdRootContainer'", R.id.adRootContainer), R.id.adRootContainer, "field 'mAdRootContainer'", ConstraintLayout.class);
    }

    @Override
    public final void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call fails at the check above.
            this.target = null;

            target.mFunctionEntryList = null;
            target.bannerAdContainer = null;
            target.mIvSetting = null;
            target.mIvOurAppAd = null;
            target.mIvOurAppAdFlag = null;
            target.mIvSubsEnter = null;
            target.mImageAd = null;
            target.mTvTitleAd = null;
            target.mTvDescribeAd = null;
            target.mBtnAd = null;
            target.mHolderNativeAdViewAd = null;
            target.mAdRootContainer = null;

            // Removing the listeners stops the three views from calling into the activity after
            // unbinding.
            settingIconView.setOnClickListener(null);
            settingIconView = null;
            ourAppIconView.setOnClickListener(null);
            ourAppIconView = null;
            subsEnterView.setOnClickListener(null);
            subsEnterView = null;
        }
    }
}
