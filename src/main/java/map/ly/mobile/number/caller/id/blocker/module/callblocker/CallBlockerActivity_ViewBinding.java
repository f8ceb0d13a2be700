/*
 * Connects the call-blocker activity to its layout by finding each view by ID and storing it in
 * the activity's fields. Clicks on the back icon, add icon and add button go to
 * BindingClickListener with indexes 0, 1 and 2. The three clickable views are kept so that unbind
 * can remove their listeners. unbind nulls every bound field. A second unbind call throws because
 * target is already null.
 */
package map.ly.mobile.number.caller.id.blocker.module.callblocker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.BindingClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;

public class CallBlockerActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public CallBlockerActivity target;

    public View backClickView;

    public View addClickView;

    public View addPhoneClickView;

    @UiThread
    public CallBlockerActivity_ViewBinding(CallBlockerActivity target, View source) {
        this.target = target;

        // Each clickable view is found once, cast into its field, remembered for unbind and given
        // a listener whose index tells the activity which control fired.
        View view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
        target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new BindingClickListener(target, 0));
        target.mClToolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClToolbar'", R.id.cl_toolbar), R.id.cl_toolbar, "field 'mClToolbar'", LinearLayout.class);
        target.mRvCallBlocker = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRvCallBlocker'", R.id.rv_call_blocker), R.id.rv_call_blocker, "field 'mRvCallBlocker'", RecyclerView.class);
        view = ViewFinder.findRequiredView(source, "field 'mIvAdd' and method 'onViewClicked'", R.id.iv_add);
        target.mIvAdd = ViewFinder.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        addClickView = view;
        view.setOnClickListener(new BindingClickListener(target, 1));
        view = ViewFinder.findRequiredView(source, "field 'mBtnBlockAddPhone' and method 'onViewClicked'", R.id.btn_block_add_phone);
        target.mBtnBlockAddPhone = ViewFinder.castView(view, R.id.btn_block_add_phone, "field 'mBtnBlockAddPhone'", Button.class);
        addPhoneClickView = view;
        view.setOnClickListener(new BindingClickListener(target, 2));
        target.mClControl = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClControl'", R.id.cl_control), R.id.cl_control, "field 'mClControl'", ConstraintLayout.class);
        // mViewShaper and mRoot are stored as plain View with no cast, since their fields are
        // declared as View.
        target.mViewShaper = ViewFinder.findRequiredView(source, "field 'mViewShaper'", R.id.view_shaper);
        target.mHolderNativeAdViewAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mHolderNativeAdViewAd'", R.id.unifiedNativeAdView_holder_ad), R.id.unifiedNativeAdView_holder_ad, "field 'mHolderNativeAdViewAd'", ConstraintLayout.class);
        target.mBtnAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mBtnAd'", R.id.btn_ad), R.id.btn_ad, "field 'mBtnAd'", Button.class);
        target.groupNoPhone = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'groupNoPhone'", R.id.group_no_phone), R.id.group_no_phone, "field 'groupNoPhone'", Group.class);
        target.mRoot = ViewFinder.findRequiredView(source, "field 'mRoot'", R.id.cl_act_block);
    }

    @Override
    public final void unbind() {
        CallBlockerActivity target = this.target;
        // Guards against a double unbind, which would otherwise null fields on a reused target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mIvBack = null;
        target.mClToolbar = null;
        target.mRvCallBlocker = null;
        target.mIvAdd = null;
        target.mBtnBlockAddPhone = null;
        target.mClControl = null;
        target.mViewShaper = null;
        target.mHolderNativeAdViewAd = null;
        target.mBtnAd = null;
        target.groupNoPhone = null;
        target.mRoot = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // call back into the released activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
        addPhoneClickView.setOnClickListener(null);
        addPhoneClickView = null;
    }
}
