/*
 * Camera animation callback tied to a StreetViewActivity. Its finish and cancel handlers run the
 * same steps, so a cancelled animation is handled just like a completed one.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.maps.GoogleMap;

import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;

public final class StreetViewCameraCallback implements GoogleMap.CancelableCallback {
    public final StreetViewActivity activity;

    public StreetViewCameraCallback(StreetViewActivity streetViewActivity) {
        this.activity = streetViewActivity;
    }

    @Override
    public final void onCancel() {
        int i = StreetViewActivity.REQUEST_CODE;
        this.activity.getClass();
    }

    @Override
    public final void onFinish() {
        int i = StreetViewActivity.REQUEST_CODE;
        this.activity.getClass();
    }
}
