/*
 * Binds LocatorActivity's layout to its fields and click handling. The constructor looks up each
 * view in source by resource id, casts it to the field's type and writes it into the activity. It
 * also gives each clickable view a LocatorViewClickListener carrying the activity and an integer
 * index. Clickable views are also kept in this object's own fields, because unbind needs them to
 * detach those listeners. The expected order is one constructor call followed by at most one
 * unbind; unbind nulls the activity's bound fields and this object's views, and a second call
 * throws.
 */
package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.LocatorViewClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;
import map.mobile.number.caller.id.blocker.ViewFinder;

/**
 * Holds the bound activity plus one View reference per clickable view. Several of those views (the
 * pull-down row, search-again button, search label and the four cl_ rows) have no field on the
 * activity, so these fields are the only handle unbind has on them.
 */
public class LocatorActivity_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled first by unbind; a null value here is what marks the
    * bindings as cleared.
    */
   public LocatorActivity target;
   public View viewIvBack;
   public View viewEtNumber;
   public View viewIvRemove;
   public View viewBtnSearch;
   public View viewTvTitle;
   public View viewIvCopyNameNumberExist;
   public View viewLocatorHome;
   public View viewIvContact;
   public View viewIvWarm;
   public View viewIvMode;
   public View viewIvStreetView;
   public View viewTvSkip;
   public View viewRlPulldown;
   public View viewBtnSearchAgain;
   public View viewTvSearch;
   public View viewClCall;
   public View viewClSms;
   public View viewClBlock;
   public View viewClAdd;

   /**
    * Must run on the UI thread. Views are looked up in a fixed order and written straight into the
    * activity's fields, so target must be non-null and source must hold every listed id. Each
    * clickable view gets a LocatorViewClickListener built from target and a distinct index from 0
    * to 18. The index is the only thing telling these listeners apart, so two views given the same
    * index would be handled alike.
    */
   @UiThread
   public LocatorActivity_ViewBinding(LocatorActivity target, View source) {
      this.target = target;
      // Note the argument order: findRequiredViewAsType takes the id and then the description,
      // while findRequiredView takes the description and then the id.
      target.mClContactContent = ViewFinder.findRequiredViewAsType(source, R.id.cl_contact_content, "field 'mClContactContent'", ConstraintLayout.class);
      target.mClHead = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClHead'", R.id.cl_head), R.id.cl_head, "field 'mClHead'", ConstraintLayout.class);
      // Clickable views follow one pattern through the reused local view: find, cast into the
      // activity field, keep the raw view in a view field, attach a listener. The view field must
      // be assigned here because unbind calls setOnClickListener on it without a null check.
      View view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
      target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
      this.viewIvBack = view;
      // Index 10; the description names onViewClicked. Indices do not follow binding order: they
      // run from 10 to 18 through the warm icon, then restart at 0 for the mode icon.
      view.setOnClickListener(new LocatorViewClickListener(target, 10));
      target.mIvPulldown = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvPulldown'", R.id.iv_pulldown), R.id.iv_pulldown, "field 'mIvPulldown'", ImageView.class);
      target.mIvLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvLoading'", R.id.iv_loading), R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
      target.mLlLoading = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mLlLoading'", R.id.ll_loading), R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
      view = ViewFinder.findRequiredView(source, "field 'mEtNumber' and method 'onViewClicked'", R.id.et_number);
      target.mEtNumber = ViewFinder.castView(view, R.id.et_number, "field 'mEtNumber'", AppCompatEditText.class);
      this.viewEtNumber = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 11));
      view = ViewFinder.findRequiredView(source, "field 'mIvRemove' and method 'onViewClicked'", R.id.iv_remove);
      target.mIvRemove = ViewFinder.castView(view, R.id.iv_remove, "field 'mIvRemove'", ImageView.class);
      this.viewIvRemove = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 12));
      target.mRlSearch = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRlSearch'", R.id.rl_search), R.id.rl_search, "field 'mRlSearch'", ConstraintLayout.class);
      // mBtnSearch gets the raw View with no cast, so the activity field must accept a plain View.
      // SearchInputWatcher only calls setEnabled and setBackgroundResource on it.
      view = ViewFinder.findRequiredView(source, "field 'mBtnSearch' and method 'onViewClicked'", R.id.btn_search);
      target.mBtnSearch = view;
      this.viewBtnSearch = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 13));
      target.mTvLoc = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvLoc'", R.id.tv_loc), R.id.tv_loc, "field 'mTvLoc'", TextView.class);
      target.mTvMobile = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvMobile'", R.id.tv_mobile), R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
      target.mTvIsdCode = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvIsdCode'", R.id.tv_isd_code), R.id.tv_isd_code, "field 'mTvIsdCode'", TextView.class);
      view = ViewFinder.findRequiredView(source, "field 'mTvTitle' and method 'onViewClicked'", R.id.tv_title);
      target.mTvTitle = ViewFinder.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      this.viewTvTitle = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 14));
      target.mIvLocator = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvLocator'", R.id.iv_locator), R.id.iv_locator, "field 'mIvLocator'", ImageView.class);
      target.mIvMobile = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvMobile'", R.id.iv_mobile), R.id.iv_mobile, "field 'mIvMobile'", ImageView.class);
      target.mIvCall = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvCall'", R.id.iv_call), R.id.iv_call, "field 'mIvCall'", ImageView.class);
      target.mIvSms = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvSms'", R.id.iv_sms), R.id.iv_sms, "field 'mIvSms'", ImageView.class);
      // mIvEdit here, and mTvEdit below, are bound to the iv_add and tv_add ids; the field names
      // and ids do not match.
      target.mIvEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvEdit'", R.id.iv_add), R.id.iv_add, "field 'mIvEdit'", ImageView.class);
      target.mIvBlock = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvBlock'", R.id.iv_block), R.id.iv_block, "field 'mIvBlock'", ImageView.class);
      target.mTvCall = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvCall'", R.id.tv_call), R.id.tv_call, "field 'mTvCall'", TextView.class);
      target.mTvSms = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvSms'", R.id.tv_sms), R.id.tv_sms, "field 'mTvSms'", TextView.class);
      target.mTvEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvEdit'", R.id.tv_add), R.id.tv_add, "field 'mTvEdit'", TextView.class);
      target.mTvBlock = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvBlock'", R.id.tv_block), R.id.tv_block, "field 'mTvBlock'", TextView.class);
      // Stored uncast, like mBtnSearch.
      target.mClFun = ViewFinder.findRequiredView(source, "field 'mClFun'", R.id.cl_fun);
      target.mLocatorCustomTitleBar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mLocatorCustomTitleBar'", R.id.locatorCustomTitleBar), R.id.locatorCustomTitleBar, "field 'mLocatorCustomTitleBar'", ConstraintLayout.class);
      target.mFrgMapContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mFrgMapContainer'", R.id.frg_map), R.id.frg_map, "field 'mFrgMapContainer'", FragmentContainerView.class);
      target.mTvNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvNumber'", R.id.tv_number), R.id.tv_number, "field 'mTvNumber'", TextView.class);
      // Its description names onViewClickedForInfo rather than onViewClicked, as do the cl_call,
      // cl_sms, cl_block and cl_add rows with indices 6 to 9.
      view = ViewFinder.findRequiredView(source, "field 'mIvCopyNameNumberExist' and method 'onViewClickedForInfo'", R.id.iv_copy_name_number_exist);
      target.mIvCopyNameNumberExist = ViewFinder.castView(view, R.id.iv_copy_name_number_exist, "field 'mIvCopyNameNumberExist'", ImageView.class);
      this.viewIvCopyNameNumberExist = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 15));
      view = ViewFinder.findRequiredView(source, "field 'mLocatorHome' and method 'onViewClicked'", R.id.locatorHome);
      target.mLocatorHome = ViewFinder.castView(view, R.id.locatorHome, "field 'mLocatorHome'", ImageView.class);
      this.viewLocatorHome = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 16));
      target.mGroupSearchAgain = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mGroupSearchAgain'", R.id.group_search_again), R.id.group_search_again, "field 'mGroupSearchAgain'", Group.class);
      target.mAdRootContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mAdRootContainer'", R.id.adRootContainerAContact), R.id.adRootContainerAContact, "field 'mAdRootContainer'", ConstraintLayout.class);
      view = ViewFinder.findRequiredView(source, "field 'mIvContact' and method 'onViewClicked'", R.id.iv_contact);
      target.mIvContact = ViewFinder.castView(view, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
      this.viewIvContact = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 17));
      view = ViewFinder.findRequiredView(source, "field 'mIvWarm' and method 'onViewClicked'", R.id.iv_warm);
      target.mIvWarm = ViewFinder.castView(view, R.id.iv_warm, "field 'mIvWarm'", ImageView.class);
      this.viewIvWarm = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 18));
      view = ViewFinder.findRequiredView(source, "field 'mIvMode' and method 'onViewClicked'", R.id.iv_mode);
      target.mIvMode = ViewFinder.castView(view, R.id.iv_mode, "field 'mIvMode'", ImageView.class);
      this.viewIvMode = view;
      // The mode icon gets index 0 and mIvWarm above gets 18, yet LocatorStateConsumer shows or
      // hides these two views together.
      view.setOnClickListener(new LocatorViewClickListener(target, 0));
      view = ViewFinder.findRequiredView(source, "field 'mIvStreetView' and method 'onViewClicked'", R.id.iv_street_view);
      target.mIvStreetView = ViewFinder.castView(view, R.id.iv_street_view, "field 'mIvStreetView'", ImageView.class);
      this.viewIvStreetView = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 1));
      target.mTvPageTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvPageTitle'", R.id.tv_page_title), R.id.tv_page_title, "field 'mTvPageTitle'", TextView.class);
      view = ViewFinder.findRequiredView(source, "field 'mTvSkip' and method 'onViewClicked'", R.id.tv_skip);
      target.mTvSkip = ViewFinder.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
      this.viewTvSkip = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 2));
      target.mIvHeaderMask = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvHeaderMask'", R.id.iv_header_mask), R.id.iv_header_mask, "field 'mIvHeaderMask'", ImageView.class);
      target.mNumberSearchView = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mNumberSearchView'", R.id.view_number_searching), R.id.view_number_searching, "field 'mNumberSearchView'", NumberSearchAnimationView.class);
      // LocatorAdListener reads mNativeAdAContact and null-checks it, since unbind sets it back to
      // null.
      target.mBannerAdAContact = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mBannerAdAContact'", R.id.bannerAdAContact), R.id.bannerAdAContact, "field 'mBannerAdAContact'", FrameLayout.class);
      target.mNativeAdAContact = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mNativeAdAContact'", R.id.nativeAdAContact), R.id.nativeAdAContact, "field 'mNativeAdAContact'", FrameLayout.class);
      // From here on the views have click handling but no activity field, so the view field that
      // unbind uses is the only reference kept to each.
      view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.rl_pulldown);
      this.viewRlPulldown = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 3));
      view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.btn_search_again);
      this.viewBtnSearchAgain = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 4));
      view = ViewFinder.findRequiredView(source, "method 'onViewClicked'", R.id.tv_search);
      this.viewTvSearch = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 5));
      view = ViewFinder.findRequiredView(source, "method 'onViewClickedForInfo'", R.id.cl_call);
      this.viewClCall = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 6));
      view = ViewFinder.findRequiredView(source, "method 'onViewClickedForInfo'", R.id.cl_sms);
      this.viewClSms = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 7));
      view = ViewFinder.findRequiredView(source, "method 'onViewClickedForInfo'", R.id.cl_block);
      this.viewClBlock = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 8));
      view = ViewFinder.findRequiredView(source, "method 'onViewClickedForInfo'", R.id.cl_add);
      this.viewClAdd = view;
      view.setOnClickListener(new LocatorViewClickListener(target, 9));
   }

   /**
    * Undoes the constructor: clears target, nulls all 42 activity fields it set, then detaches and
    * drops each of the 19 kept views. Call it once only.
    */
   @Override
   public final void unbind() {
      LocatorActivity target = this.target;
      // A second call, or any call after target was cleared, throws IllegalStateException rather
      // than doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // target is cleared before any other work, so even if a later step throws, a retry fails
         // at the guard instead of repeating the clearing.
         this.target = null;
         // Activity fields are nulled in the order they were bound. A field added to the
         // constructor needs a matching line here, or it will keep its view after unbind.
         target.mClContactContent = null;
         target.mClHead = null;
         target.mIvBack = null;
         target.mIvPulldown = null;
         target.mIvLoading = null;
         target.mLlLoading = null;
         target.mEtNumber = null;
         target.mIvRemove = null;
         target.mRlSearch = null;
         target.mBtnSearch = null;
         target.mTvLoc = null;
         target.mTvMobile = null;
         target.mTvIsdCode = null;
         target.mTvTitle = null;
         target.mIvLocator = null;
         target.mIvMobile = null;
         target.mIvCall = null;
         target.mIvSms = null;
         target.mIvEdit = null;
         target.mIvBlock = null;
         target.mTvCall = null;
         target.mTvSms = null;
         target.mTvEdit = null;
         target.mTvBlock = null;
         target.mClFun = null;
         target.mLocatorCustomTitleBar = null;
         target.mFrgMapContainer = null;
         target.mTvNumber = null;
         target.mIvCopyNameNumberExist = null;
         target.mLocatorHome = null;
         target.mGroupSearchAgain = null;
         target.mAdRootContainer = null;
         target.mIvContact = null;
         target.mIvWarm = null;
         target.mIvMode = null;
         target.mIvStreetView = null;
         target.mTvPageTitle = null;
         target.mTvSkip = null;
         target.mIvHeaderMask = null;
         target.mNumberSearchView = null;
         target.mBannerAdAContact = null;
         target.mNativeAdAContact = null;
         // Each listener was built with the activity, so it is removed before the view reference
         // is dropped. Otherwise the view could still invoke handlers on an activity whose fields
         // are now null.
         this.viewIvBack.setOnClickListener(null);
         this.viewIvBack = null;
         this.viewEtNumber.setOnClickListener(null);
         this.viewEtNumber = null;
         this.viewIvRemove.setOnClickListener(null);
         this.viewIvRemove = null;
         this.viewBtnSearch.setOnClickListener(null);
         this.viewBtnSearch = null;
         this.viewTvTitle.setOnClickListener(null);
         this.viewTvTitle = null;
         this.viewIvCopyNameNumberExist.setOnClickListener(null);
         this.viewIvCopyNameNumberExist = null;
         this.viewLocatorHome.setOnClickListener(null);
         this.viewLocatorHome = null;
         this.viewIvContact.setOnClickListener(null);
         this.viewIvContact = null;
         this.viewIvWarm.setOnClickListener(null);
         this.viewIvWarm = null;
         this.viewIvMode.setOnClickListener(null);
         this.viewIvMode = null;
         this.viewIvStreetView.setOnClickListener(null);
         this.viewIvStreetView = null;
         this.viewTvSkip.setOnClickListener(null);
         this.viewTvSkip = null;
         this.viewRlPulldown.setOnClickListener(null);
         this.viewRlPulldown = null;
         this.viewBtnSearchAgain.setOnClickListener(null);
         this.viewBtnSearchAgain = null;
         this.viewTvSearch.setOnClickListener(null);
         this.viewTvSearch = null;
         this.viewClCall.setOnClickListener(null);
         this.viewClCall = null;
         this.viewClSms.setOnClickListener(null);
         this.viewClSms = null;
         this.viewClBlock.setOnClickListener(null);
         this.viewClBlock = null;
         this.viewClAdd.setOnClickListener(null);
         this.viewClAdd = null;
      }
   }
}
