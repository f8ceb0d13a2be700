package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

/** Presents the ads of one kind in a screen's container: loads them, binds, refreshes and detaches them. */
public interface AdPresenter extends ViewGroupCallbacks {
    /** Loads the ad of pAdDto into container for activity; callback is told when the load fails. */
    void loadAd(ComponentActivity activity, ViewGroup container, AdConfig pAdDto, String key, AdOptions options, AdLoadCallback callback);
}
