/*
 * Wires a CallerIdActivity to the views of its layout. The constructor looks up each required view
 * by id inside the given source view, casts it to the widget type of the matching activity field
 * and stores it there, and unbind later nulls those fields again. Five views, the back icon and
 * the four theme containers, also get a ViewClickListener built from the activity and an index
 * from 0 to 4. Their View references are kept here so unbind can detach those listeners. The
 * constructor must run on the UI thread before the activity reads any bound field, and unbind may
 * be called once only.
 */
package map.ly.mobile.number.caller.id.blocker.module.callerid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewClickListener;
import map.mobile.number.caller.id.blocker.ViewFinder;

public class CallerIdActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind call is detected and rejected.
   */
  public CallerIdActivity target;

  /**
   * These hold the views that received a click listener, because unbind nulls the activity's own
   * fields and would otherwise have no handle left to remove the listeners.
   */
  public View ivBackView;
  public View rlTheme1View;
  public View rlTheme2View;
  public View rlTheme3View;
  public View rlTheme4View;

  /**
   * Each findRequiredView call is given the source view, a description naming the field (plus the
   * click method where one is wired) and the id. castView then gets the found view, the same id,
   * the field description and the class the field expects.
   */
  @UiThread
  public CallerIdActivity_ViewBinding(CallerIdActivity target, View source)
  {
    this.target = target;
    // The back icon is both a bound field and a click target, so the found view is kept in
    // clickView to be cast, remembered for unbind and given a listener; the same local is reused
    // for each later click target.
    View clickView = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
    target.mIvBack = ViewFinder.castView(clickView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    this.ivBackView = clickView;
    // Each click target gets its own index: 0 for the back icon, then 1 to 4 for theme containers
    // 1 to 4 in that order.
    clickView.setOnClickListener(new ViewClickListener(target, 0));
    target.mTvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvTitle'", R.id.tv_title), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mClToolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClToolbar'", R.id.cl_toolbar), R.id.cl_toolbar, "field 'mClToolbar'", LinearLayout.class);
    // The two SwitchButton fields bound here are the switches that CallerIdSwitchListener and
    // SwitchRevertRunnable later read and set.
    target.mSwitchCallerId = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSwitchCallerId'", R.id.switch_caller_id), R.id.switch_caller_id, "field 'mSwitchCallerId'", SwitchButton.class);
    target.mRlCallerId = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRlCallerId'", R.id.rl_caller_id), R.id.rl_caller_id, "field 'mRlCallerId'", RelativeLayout.class);
    target.mSwitchShowAfterCallDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSwitchShowAfterCallDetails'", R.id.switch_show_after_call_details), R.id.switch_show_after_call_details, "field 'mSwitchShowAfterCallDetails'", SwitchButton.class);
    target.mRlShowAfterCallDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRlShowAfterCallDetails'", R.id.rl_show_after_call_details), R.id.rl_show_after_call_details, "field 'mRlShowAfterCallDetails'", RelativeLayout.class);
    // Theme 1 binds a name, number, address and icon view and then its clickable container; themes
    // 2 to 4 repeat the same group with their own ids.
    target.mTv1Name = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv1Name'", R.id.tv_1_name), R.id.tv_1_name, "field 'mTv1Name'", TextView.class);
    target.mTv1Number = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv1Number'", R.id.tv_1_number), R.id.tv_1_number, "field 'mTv1Number'", TextView.class);
    target.mTvAddress1 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvAddress1'", R.id.tv_address_1), R.id.tv_address_1, "field 'mTvAddress1'", TextView.class);
    target.mIvIcon1 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvIcon1'", R.id.iv_icon_1), R.id.iv_icon_1, "field 'mIvIcon1'", ImageView.class);
    // The description mentions both the field and onViewClicked because this view is stored on the
    // activity and also receives a click listener.
    clickView = ViewFinder.findRequiredView(source, "field 'mRlTheme1' and method 'onViewClicked'", R.id.rl_theme_1);
    target.mRlTheme1 = ViewFinder.castView(clickView, R.id.rl_theme_1, "field 'mRlTheme1'", ConstraintLayout.class);
    this.rlTheme1View = clickView;
    clickView.setOnClickListener(new ViewClickListener(target, 1));
    target.mTv2Name = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv2Name'", R.id.tv_2_name), R.id.tv_2_name, "field 'mTv2Name'", TextView.class);
    target.mTv2Number = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv2Number'", R.id.tv_2_number), R.id.tv_2_number, "field 'mTv2Number'", TextView.class);
    target.mTvAddress2 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvAddress2'", R.id.tv_address_2), R.id.tv_address_2, "field 'mTvAddress2'", TextView.class);
    target.mIvIcon2 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvIcon2'", R.id.iv_icon_2), R.id.iv_icon_2, "field 'mIvIcon2'", ImageView.class);
    clickView = ViewFinder.findRequiredView(source, "field 'mRlTheme2' and method 'onViewClicked'", R.id.rl_theme_2);
    target.mRlTheme2 = ViewFinder.castView(clickView, R.id.rl_theme_2, "field 'mRlTheme2'", ConstraintLayout.class);
    this.rlTheme2View = clickView;
    clickView.setOnClickListener(new ViewClickListener(target, 2));
    target.mTv3Name = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv3Name'", R.id.tv_3_name), R.id.tv_3_name, "field 'mTv3Name'", TextView.class);
    target.mTv3Number = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv3Number'", R.id.tv_3_number), R.id.tv_3_number, "field 'mTv3Number'", TextView.class);
    target.mTvAddress3 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvAddress3'", R.id.tv_address_3), R.id.tv_address_3, "field 'mTvAddress3'", TextView.class);
    target.mIvIcon3 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvIcon3'", R.id.iv_icon_3), R.id.iv_icon_3, "field 'mIvIcon3'", ImageView.class);
    clickView = ViewFinder.findRequiredView(source, "field 'mRlTheme3' and method 'onViewClicked'", R.id.rl_theme_3);
    target.mRlTheme3 = ViewFinder.castView(clickView, R.id.rl_theme_3, "field 'mRlTheme3'", ConstraintLayout.class);
    this.rlTheme3View = clickView;
    clickView.setOnClickListener(new ViewClickListener(target, 3));
    target.mTv4Name = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv4Name'", R.id.tv_4_name), R.id.tv_4_name, "field 'mTv4Name'", TextView.class);
    target.mTv4Number = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTv4Number'", R.id.tv_4_number), R.id.tv_4_number, "field 'mTv4Number'", TextView.class);
    target.mTvAddress4 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvAddress4'", R.id.tv_address_4), R.id.tv_address_4, "field 'mTvAddress4'", TextView.class);
    target.mIvIcon4 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvIcon4'", R.id.iv_icon_4), R.id.iv_icon_4, "field 'mIvIcon4'", ImageView.class);
    clickView = ViewFinder.findRequiredView(source, "field 'mRlTheme4' and method 'onViewClicked'", R.id.rl_theme_4);
    target.mRlTheme4 = ViewFinder.castView(clickView, R.id.rl_theme_4, "field 'mRlTheme4'", ConstraintLayout.class);
    this.rlTheme4View = clickView;
    clickView.setOnClickListener(new ViewClickListener(target, 4));
    // The four ticked icons and the four selected-border views are bound one per theme, in theme
    // order.
    target.mIvTicked1 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvTicked1'", R.id.iv_ticked_1), R.id.iv_ticked_1, "field 'mIvTicked1'", ImageView.class);
    target.mIvTicked2 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvTicked2'", R.id.iv_ticked_2), R.id.iv_ticked_2, "field 'mIvTicked2'", ImageView.class);
    target.mIvTicked3 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvTicked3'", R.id.iv_ticked_3), R.id.iv_ticked_3, "field 'mIvTicked3'", ImageView.class);
    target.mIvTicked4 = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvTicked4'", R.id.iv_ticked_4), R.id.iv_ticked_4, "field 'mIvTicked4'", ImageView.class);
    // The border views are stored as plain View, so no castView step is needed for them.
    target.mViewSelectedBorder1 = ViewFinder.findRequiredView(source, "field 'mViewSelectedBorder1'", R.id.view_selected_border_1);
    target.mViewSelectedBorder2 = ViewFinder.findRequiredView(source, "field 'mViewSelectedBorder2'", R.id.view_selected_border_2);
    target.mViewSelectedBorder3 = ViewFinder.findRequiredView(source, "field 'mViewSelectedBorder3'", R.id.view_selected_border_3);
    target.mViewSelectedBorder4 = ViewFinder.findRequiredView(source, "field 'mViewSelectedBorder4'", R.id.view_selected_border_4);
    // The ad holder is cast to ConstraintLayout and the ad button to Button; a layout that
    // declares a different widget class under either id would not match the field type.
    target.mHolderNativeAdViewAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mHolderNativeAdViewAd'", R.id.unifiedNativeAdView_holder_ad), R.id.unifiedNativeAdView_holder_ad, "field 'mHolderNativeAdViewAd'", ConstraintLayout.class);
    target.mBtnAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mBtnAd'", R.id.btn_ad), R.id.btn_ad, "field 'mBtnAd'", Button.class);
  }

  /**
   * Clears every field the constructor set on the activity and removes the five click listeners,
   * so the activity no longer refers to the views through this binding.
   */
  @Override
  public final void unbind()
  {
    // The activity is copied to a local before this.target is cleared, so the fields can still be
    // nulled while any later call sees null and throws.
    CallerIdActivity target = this.target;
    if (target != null)
    {
      this.target = null;
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mClToolbar = null;
      target.mSwitchCallerId = null;
      target.mRlCallerId = null;
      target.mSwitchShowAfterCallDetails = null;
      target.mRlShowAfterCallDetails = null;
      target.mTv1Name = null;
      target.mTv1Number = null;
      target.mTvAddress1 = null;
      target.mIvIcon1 = null;
      target.mRlTheme1 = null;
      target.mTv2Name = null;
      target.mTv2Number = null;
      target.mTvAddress2 = null;
      target.mIvIcon2 = null;
      target.mRlTheme2 = null;
      target.mTv3Name = null;
      target.mTv3Number = null;
      target.mTvAddress3 = null;
      target.mIvIcon3 = null;
      target.mRlTheme3 = null;
      target.mTv4Name = null;
      target.mTv4Number = null;
      target.mTvAddress4 = null;
      target.mIvIcon4 = null;
      target.mRlTheme4 = null;
      target.mIvTicked1 = null;
      target.mIvTicked2 = null;
      target.mIvTicked3 = null;
      target.mIvTicked4 = null;
      target.mViewSelectedBorder1 = null;
      target.mViewSelectedBorder2 = null;
      target.mViewSelectedBorder3 = null;
      target.mViewSelectedBorder4 = null;
      target.mHolderNativeAdViewAd = null;
      target.mBtnAd = null;
      // Only the five click targets had listeners set, so only they are detached here; the other
      // views are simply dropped from the activity.
      this.ivBackView.setOnClickListener(null);
      this.ivBackView = null;
      this.rlTheme1View.setOnClickListener(null);
      this.rlTheme1View = null;
      this.rlTheme2View.setOnClickListener(null);
      this.rlTheme2View = null;
      this.rlTheme3View.setOnClickListener(null);
      this.rlTheme3View = null;
      this.rlTheme4View.setOnClickListener(null);
      this.rlTheme4View = null;
      return;
    }
    // Reached when target is already null, meaning unbind has run before on this binding.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
