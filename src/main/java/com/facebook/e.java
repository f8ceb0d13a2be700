package com.facebook;

import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdManager;

/**
 * The app's merged Runnable: kind 18 is the billing settings' callback that LocatorApp hands to
 * its ViewBindingFactory, kind 0 reports the ad networks' start to a listener.
 */
public final class e implements Runnable {
    public final int kind;
    public final x listener;

    public e(int kind) {
        this.kind = kind;
        this.listener = null;
    }

    /** Kind 0: tells an ad listener that the ad networks finished starting. */
    public e(x listener, AdManager result) {
        this.kind = 0;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.listener.onResult(true);
                return;
            case 18:
                // Billing has settled its purchases: screens watching the VIP state re-read it.
                AdConfig2.vipStatus.postValue(AdConfig2.isVipMember());
                return;
            default:
                throw new IllegalStateException("com.facebook.e kind " + this.kind);
        }
    }
}
