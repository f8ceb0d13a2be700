/*
 * Connects ContactDetailActivity's view fields and click handlers to an inflated layout, and
 * undoes both in unbind. The constructor finds each view by id with ViewFinder.findRequiredView
 * and casts it with castView to the field's declared type, passing a description that names the
 * field and any click method. It then stores the result into the activity. Seven clickable views
 * are also kept in this class and each gets a ContactDetailClickListener on the activity with its
 * own integer. unbind may run only once; it drops the target, clears the activity's fields and
 * detaches every listener.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.ContactDetailClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;
import map.ly.mobile.number.caller.id.blocker.ui.view.CircleProfileView;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that makes a second unbind
   * throw.
   */
  public ContactDetailActivity target;

  /**
   * These seven view references exist only so unbind can remove the listeners it installed.
   */
  public View backView;

  public View callView;

  public View smsView;

  public View editView;

  public View copyView;

  public View locationBgView;

  public View trackView;

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity target, View view) {
    this.target = target;
    // One lookup serves both the field and the click method, so the description names both.
    View view_iv_back = ViewFinder.findRequiredView(view,"field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
    target.mIvBack = ViewFinder.castView(view_iv_back,R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view_iv_back;
    // The listeners receive the target and the integers 0 through 6, one per clickable view; how
    // each integer maps to a handler is decided inside ContactDetailClickListener.
    view_iv_back.setOnClickListener(new ContactDetailClickListener(target, 0));
    target.mTvNumber = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvNumber'", R.id.tv_number),R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvHead = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mIvHead'", R.id.iv_head),R.id.iv_head, "field 'mIvHead'", CircleProfileView.class);
    target.mTvName = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvName'", R.id.tv_name),R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvMobile'", R.id.tv_location),R.id.tv_location, "field 'mTvMobile'", TextView.class);
    View view_iv_call = ViewFinder.findRequiredView(view,"field 'mIvCall' and method 'onViewClickedForInfo'", R.id.iv_call);
    target.mIvCall = ViewFinder.castView(view_iv_call,R.id.iv_call, "field 'mIvCall'", ImageView.class);
    callView = view_iv_call;
    view_iv_call.setOnClickListener(new ContactDetailClickListener(target, 1));
    View view_iv_sms = ViewFinder.findRequiredView(view,"field 'mIvSms' and method 'onViewClickedForInfo'", R.id.iv_sms);
    target.mIvSms = ViewFinder.castView(view_iv_sms,R.id.iv_sms, "field 'mIvSms'", ImageView.class);
    smsView = view_iv_sms;
    view_iv_sms.setOnClickListener(new ContactDetailClickListener(target, 2));
    View view_iv_edit = ViewFinder.findRequiredView(view,"field 'mIvEdit' and method 'onViewClickedForInfo'", R.id.iv_edit);
    target.mIvEdit = ViewFinder.castView(view_iv_edit,R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    editView = view_iv_edit;
    view_iv_edit.setOnClickListener(new ContactDetailClickListener(target, 3));
    target.mTvCall = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvCall'", R.id.tv_call),R.id.tv_call, "field 'mTvCall'", TextView.class);
    target.mTvSms = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvSms'", R.id.tv_sms),R.id.tv_sms, "field 'mTvSms'", TextView.class);
    target.mTvEdit = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvEdit'", R.id.tv_edit),R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mClFun = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mClFun'", R.id.cl_answer),R.id.cl_answer, "field 'mClFun'", ConstraintLayout.class);
    // Stored without castView because the field is a plain View.
    target.mViewStatusBar = ViewFinder.findRequiredView(view, "field 'mViewStatusBar'", R.id.view_status_bar);
    View view_iv_copy = ViewFinder.findRequiredView(view,"field 'mIvCopy' and method 'onViewClickedForInfo'", R.id.iv_copy);
    target.mIvCopy = ViewFinder.castView(view_iv_copy,R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
    copyView = view_iv_copy;
    view_iv_copy.setOnClickListener(new ContactDetailClickListener(target, 4));
    target.mImageAd = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mImageAd'", R.id.iv_image_ad),R.id.iv_image_ad, "field 'mImageAd'", ImageView.class);
    target.mTvTitleAd = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvTitleAd'", R.id.tv_title_ad),R.id.tv_title_ad, "field 'mTvTitleAd'", TextView.class);
    target.mTvDescribeAd = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mTvDescribeAd'", R.id.tv_describe_ad),R.id.tv_describe_ad, "field 'mTvDescribeAd'", TextView.class);
    target.mBtnAd = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mBtnAd'", R.id.btn_ad),R.id.btn_ad, "field 'mBtnAd'", Button.class);
    target.mNativeAdViewAd = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mNativeAdViewAd'", R.id.unifiedNativeAdView_holder_ad),R.id.unifiedNativeAdView_holder_ad, "field 'mNativeAdViewAd'", ConstraintLayout.class);
    target.mClAd = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mClAd'", R.id.cl_ad),R.id.cl_ad, "field 'mClAd'", ConstraintLayout.class);
    target.mIvMediaViewImg = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mIvMediaViewImg'", R.id.mediaView_img),R.id.mediaView_img, "field 'mIvMediaViewImg'", ImageView.class);
    target.mMediaViewGroup = ViewFinder.castView(ViewFinder.findRequiredView(view, "field 'mMediaViewGroup'", R.id.mediaView_ad),R.id.mediaView_ad, "field 'mMediaViewGroup'", RelativeLayout.class);
    // The location background and the track button are bound only for the onWarmClickAction click;
    // no activity field receives them.
    View view_location_bg = ViewFinder.findRequiredView(view,"method 'onWarmClickAction'", R.id.view_location_bg);
    locationBgView = view_location_bg;
    view_location_bg.setOnClickListener(new ContactDetailClickListener(target, 5));
    View view_btn_track = ViewFinder.findRequiredView(view,"method 'onWarmClickAction'", R.id.btn_track);
    trackView = view_btn_track;
    view_btn_track.setOnClickListener(new ContactDetailClickListener(target, 6));
  }

  @Override
  public final void unbind() {
    // The target is read into a local and the field nulled before any cleanup, so a repeated call
    // fails at the check above instead of touching cleared views.
    ContactDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvBack = null;
    target.mTvNumber = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mIvCall = null;
    target.mIvSms = null;
    target.mIvEdit = null;
    target.mTvCall = null;
    target.mTvSms = null;
    target.mTvEdit = null;
    target.mClFun = null;
    target.mViewStatusBar = null;
    target.mIvCopy = null;
    target.mImageAd = null;
    target.mTvTitleAd = null;
    target.mTvDescribeAd = null;
    target.mBtnAd = null;
    target.mNativeAdViewAd = null;
    target.mClAd = null;
    target.mIvMediaViewImg = null;
    target.mMediaViewGroup = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    editView.setOnClickListener(null);
    editView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    locationBgView.setOnClickListener(null);
    locationBgView = null;
    trackView.setOnClickListener(null);
    trackView = null;
  }
}
