/*
 * Binds RingtoneActivity's four view fields from a root view and attaches the back button's click
 * listener; unbind undoes both. Each field is looked up by id with ViewFinder.findRequiredView and
 * cast to its expected widget type, and the quoted strings name the field or method being bound.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import map.mobile.number.caller.id.blocker.BackClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;

public class RingtoneActivity_ViewBinding implements Unbinder {
    public RingtoneActivity target;

    /**
     * Keeps the back button so unbind can detach its listener after the target reference is
     * cleared.
     */
    public View view;

    @UiThread
    public RingtoneActivity_ViewBinding(RingtoneActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
        target.mIvBack = ViewFinder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.view = view;
        // The back button's click handling is attached here rather than in the activity.
        view.setOnClickListener(new BackClickListener(target, 2));
        target.mClToolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mClToolbar'", R.id.cl_toolbar), R.id.cl_toolbar, "field 'mClToolbar'", LinearLayout.class);
        target.mSlidingTablayout = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mSlidingTablayout'", R.id.sliding_tablayout), R.id.sliding_tablayout, "field 'mSlidingTablayout'", SlidingTabLayout.class);
        target.mViewPager = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'mViewPager'", R.id.view_pager), R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public final void unbind() {
        RingtoneActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mClToolbar = null;
        target.mSlidingTablayout = null;
        target.mViewPager = null;

        view.setOnClickListener(null);
        view = null;
    }
}
