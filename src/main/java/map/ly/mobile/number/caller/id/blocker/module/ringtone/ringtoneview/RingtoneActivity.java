/*
 * Hosts three ringtone tabs (free, my music and system) in a ViewPager driven by a
 * SlidingTabLayout. Selecting a page makes RingtonePageChangeListener call that fragment's
 * loadRingtones. onPause pauses the current page, and onRestart passes it a pending setting result
 * held in static AppUtils2 fields. onDestroy clears the three static lists that the fragments use
 * as caches, so the next visit queries again.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.mobile.number.caller.id.blocker.RxFunction;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public class RingtoneActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cl_toolbar)
    LinearLayout mClToolbar;
    @BindView(R.id.sliding_tablayout)
    SlidingTabLayout mSlidingTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Tab positions follow initViews: 0 is free, 1 is my music and 2 is system.
     */
    public FreeRingtoneFragment freeFragment;
    public MyMusicRingtoneFragment myMusicFragment;
    public SystemRingtoneFragment systemFragment;

    @Override
    public final void initEmptyHook() {
    }

    @Override
    public final void initListener() {
        AnalyticsHelper.trackEventFromApp("ringtone_page_display");
        // Page selection is what triggers loading, so pages chosen by the user fill only while
        // this listener is registered.
        mViewPager.addOnPageChangeListener(new RingtonePageChangeListener(this));
    }

    @Override
    public final void initWindow() {
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyDarkModeStrategy(this);
        StatusBarUtils.makeStatusBarTransparent(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_call_ringtone_xml;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each list is cleared in place before its reference is dropped, so fragments that still
        // hold the same list object see it empty too.
        if (AppUtils2.pendingRecords != null) {
            AppUtils2.pendingRecords.clear();
            AppUtils2.pendingRecords = null;
        }
        if (AppUtils2.pendingIntents != null) {
            AppUtils2.pendingIntents.clear();
            AppUtils2.pendingIntents = null;
        }
        if (AppUtils2.pendingItems != null) {
            AppUtils2.pendingItems.clear();
            AppUtils2.pendingItems = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // instantiateItem returns the fragment at the current index; the cast requires every page
        // to be a BaseRingtoneFragment.
        BaseRingtoneFragment ringtone = (BaseRingtoneFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());
        ringtone.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Acts only when the flag is set. A count of 352, 353 or 354 is passed unchanged to the
        // current page, so 353 calls handleSettingResult(353); any other value is dropped.
        if (AppUtils2.isdCodeSet) {
            if (AppUtils2.count == 352) {
                BaseRingtoneFragment ringtone = (BaseRingtoneFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());
                ringtone.handleSettingResult(352);
            }
            if (AppUtils2.count == 353) {
                BaseRingtoneFragment ringtone = (BaseRingtoneFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());
                ringtone.handleSettingResult(353);
            }
            if (AppUtils2.count == 354) {
                BaseRingtoneFragment ringtone = (BaseRingtoneFragment) mViewPager.getAdapter().instantiateItem(mViewPager, mViewPager.getCurrentItem());
                ringtone.handleSettingResult(354);
            }
            // Both are reset so the same result is not delivered again on a later restart.
            AppUtils2.count = 0;
            AppUtils2.isdCodeSet = false;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public final void initViews() {
        freeFragment = new FreeRingtoneFragment();
        myMusicFragment = new MyMusicRingtoneFragment();
        systemFragment = new SystemRingtoneFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(freeFragment);
        fragments.add(myMusicFragment);
        fragments.add(systemFragment);

        // Titles are given in the same order as the fragments list, so the free, my music and
        // system titles line up with indices 0 to 2.
        mSlidingTablayout.setViewPager(mViewPager, new String[]{getString(R.string.free_), getString(R.string.my_music_), getString(R.string.system_)}, this, fragments);
        mSlidingTablayout.setIndicatorWidthEqualTitle(true);
        mSlidingTablayout.setOnTabSelectListener(new RxFunction(11));

        // With three pages, a limit of 2 keeps every tab's fragment alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
    }

}
