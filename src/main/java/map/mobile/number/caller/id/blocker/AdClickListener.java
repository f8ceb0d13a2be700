package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity;

/**
 * Click on an ad view: kinds 0 and 1 are ContactDetailActivity's location-tracking promotion
 * (its container and button), which starts tracking; kind 15 is a native ad of NativeAdController.
 */
public final class AdClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AdClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 15) {
            NativeAdController controller = (NativeAdController) target;
            controller.handleClick(controller.currentAd);
        } else {
            ((ContactDetailActivity) target).onWarmClickAction();
        }
    }
}
