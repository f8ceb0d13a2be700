/*
 * Connects StdCodeActivity to its inflated layout. The constructor looks up nine views by id under
 * source, casts each to its expected type and stores it in the activity's fields. It also attaches
 * a ClickHandler to the back icon, the pulldown row and the search box, with indexes 0, 1 and 2.
 * unbind undoes this work: it nulls the activity fields and then detaches the three listeners. The
 * constructor runs on the UI thread before the activity uses those fields, and unbind may succeed
 * only once per instance.
 */
package map.ly.mobile.number.caller.id.blocker.module.std;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import map.mobile.number.caller.id.blocker.ClickHandler;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;

public class StdCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public StdCodeActivity target;

  /**
   * Kept so unbind can still remove the back icon's click listener after the activity's own field
   * has been cleared.
   */
  public View viewIvBack;

  public View viewRlPulldown;

  public View viewSearchBox;

  @UiThread
  public StdCodeActivity_ViewBinding(StdCodeActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
    target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // Index 0 selects the back-icon action inside ClickHandler, and 1 and 2 below select the
    // pulldown and search-box actions, so these numbers must match ClickHandler.
    view.setOnClickListener(new ClickHandler(target , 0));
    // Views with no click handler are found and cast in one expression, and this binding keeps no
    // reference to them.
    target.mRvAreaCode = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mRvAreaCode'", R.id.rv_area_code), R.id.rv_area_code, "field 'mRvAreaCode'", RecyclerView.class);
    target.mIvPulldown = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mIvPulldown'", R.id.iv_pulldown), R.id.iv_pulldown, "field 'mIvPulldown'", ImageView.class);
    target.mTvIsdCode = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mTvIsdCode'", R.id.tv_isd_code), R.id.tv_isd_code, "field 'mTvIsdCode'", TextView.class);
    view = ViewFinder.findRequiredView(source, "field 'mRlPulldown' and method 'onViewClicked'", R.id.rl_pulldown);
    target.mRlPulldown = ViewFinder.castView(view, R.id.rl_pulldown, "field 'mRlPulldown'", RelativeLayout.class);
    viewRlPulldown = view;
    view.setOnClickListener(new ClickHandler(target , 1));
    target.mProgressIndeterminate = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mProgressIndeterminate'", R.id.progress_indeterminate), R.id.progress_indeterminate, "field 'mProgressIndeterminate'", ProgressBar.class);
    view = ViewFinder.findRequiredView(source, "field 'mSearchBox' and method 'onViewClicked'", R.id.search_box);
    target.mSearchBox = ViewFinder.castView(view, R.id.search_box, "field 'mSearchBox'", SearchBoxView.class);
    viewSearchBox = view;
    view.setOnClickListener(new ClickHandler(target , 2));
    target.mHolderNativeAdViewAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mHolderNativeAdViewAd'", R.id.unifiedNativeAdView_holder_ad), R.id.unifiedNativeAdView_holder_ad, "field 'mHolderNativeAdViewAd'", ConstraintLayout.class);
    target.mBtnAd = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mBtnAd'", R.id.btn_ad), R.id.btn_ad, "field 'mBtnAd'", Button.class);
  }

  @Override
  public final void unbind() {
    StdCodeActivity target = this.target;
    // A second call fails here because the first call set target to null on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the mRlPulldown null checks in StdCodeRunnable skip work that
    // arrives after unbinding.
    target.mIvBack = null;
    target.mRvAreaCode = null;
    target.mIvPulldown = null;
    target.mTvIsdCode = null;
    target.mRlPulldown = null;
    target.mProgressIndeterminate = null;
    target.mSearchBox = null;
    target.mHolderNativeAdViewAd = null;
    target.mBtnAd = null;

    // Listeners are detached through the fields this class kept, because the activity's own
    // references were nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlPulldown.setOnClickListener(null);
    viewRlPulldown = null;
    viewSearchBox.setOnClickListener(null);
    viewSearchBox = null;
  }
}
