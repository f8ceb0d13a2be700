/*
 * Loads ringtones for whichever tab becomes selected: onPageSelected fetches the fragment at the
 * new index from the pager's adapter and calls its loadRingtones, while the scroll callbacks do
 * nothing.
 */
package map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview;

import androidx.viewpager.widget.ViewPager;

public final class RingtonePageChangeListener implements ViewPager.OnPageChangeListener {
    public final RingtoneActivity activity;

    public RingtonePageChangeListener(RingtoneActivity activity) {
        this.activity = activity;
    }

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The cast requires every page to be a BaseRingtoneFragment.
        BaseRingtoneFragment ringtone = (BaseRingtoneFragment) activity.mViewPager.getAdapter()
                .instantiateItem(activity.mViewPager, position);
        ringtone.loadRingtones();
    }
}
