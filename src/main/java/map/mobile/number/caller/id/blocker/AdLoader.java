package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

/** Loads a screen's ad of one unit into its container and binds, refreshes and detaches it there. */
public interface AdLoader extends ViewGroupCallbacks {
    void loadAd(ComponentActivity activity, ViewGroup container, AdUnit adUnit, String placement, AdListenerAdapter listener);

    void loadAd(Context context, FrameLayout container, AdUnit adUnit, String placement, AdListenerAdapter listener);
}
