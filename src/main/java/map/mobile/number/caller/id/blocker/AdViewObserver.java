package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

/** Marks a referral ad container's ads shown the first time the container is drawn on screen, then stops listening. */
public final class AdViewObserver implements ViewTreeObserver.OnDrawListener {
    public final NativeAdController controller;
    public final List<AdItem> ads;

    public AdViewObserver(NativeAdController controller, List<AdItem> ads) {
        this.controller = controller;
        this.ads = ads;
    }

    @Override
    public void onDraw() {
        if (controller.adShown || !controller.isContainerAlive()) {
            return;
        }
        final ViewGroup container = controller.containerRef.get();
        if (container.isShown()) {
            controller.adShown = true;
            // A draw listener can't be removed while the draw is dispatched.
            container.post(() -> container.getViewTreeObserver().removeOnDrawListener(this));
        }
    }
}
