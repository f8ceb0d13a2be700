package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

/** Presents the ads of one kind in a screen's container: loads them, binds, refreshes and detaches them. */
public interface AdPresenter extends ViewGroupCallbacks {
    /**
     * Shows the ad of adUnit in container for activity: interactionListener hears its events and
     * callback how the load went.
     */
    void showAd(ComponentActivity activity, ViewGroup container, AdUnit adUnit, String placement, AdCallback interactionListener, AdCallback callback);
}
