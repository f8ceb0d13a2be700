/*
 * Acts only on a true value: null or false change nothing. True hides the promoted-app image and
 * flag and the ad root, passes the banner container to AdManager.onBind and then hides it. Nothing
 * is shown again if the value later turns false.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import android.view.View;

import androidx.lifecycle.Observer;

import map.mobile.number.caller.id.blocker.AdManager;

/**
 * Hides home's ads (banner, native ad, promoted app) once the user is a VIP member.
 */
public final class VipStatusObserver implements Observer<Boolean> {
    public final MainActivity activity;

    public VipStatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isVip) {
        if (!Boolean.TRUE.equals(isVip)) {
            return;
        }
        activity.mIvOurAppAd.setVisibility(View.GONE);
        activity.mIvOurAppAdFlag.setVisibility(View.GONE);
        activity.mAdRootContainer.setVisibility(View.GONE);
        AdManager.getInstance().onBind(activity.bannerAdContainer);
        activity.bannerAdContainer.setVisibility(View.GONE);
    }
}
