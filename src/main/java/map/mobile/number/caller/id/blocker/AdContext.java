package map.mobile.number.caller.id.blocker;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.unity3d.ads.UnityAds;

/**
 * The second ad module's Unity interstitial manager: AdLoadTask2's show step hands it the activity,
 * the show request and the Unity show callback. The placement is the request unit's network-4 key.
 */
public final class AdContext extends UnityAdLoaderBase {
    public static final AdContext instance = new AdContext();

    /** The ad being shown; cleared when its show ends. */
    public Object activeAd;

    public static AdContext getInstance() {
        return instance;
    }

    @Override
    public Object getConfig() {
        return AdSettings.instance.config();
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public AdLoadRequest newLoadRequest(AdUnit key) {
        return new ScopedSource(key, false, false);
    }

    @Override
    public AdLoadRequest createRequest(AdKey2 adKey, boolean reload) {
        return new ScopedSource(adKey, reload, true);
    }

    @Override
    public void fetchAd(Context context, AdLoadRequest request, ClientListener listener) {
        // The load's result goes to the listener, as loadWithCallback does for a unit still loading.
        request.getUnit().setLong(1, System.currentTimeMillis());
        this.callback = listener;
    }

    /** The shown ad is used up: the unit's load state is cleared and its ad dropped (as AdLoaderBase.handleResult). */
    public final void updateRequest(ShowRequest request) {
        request.unit.setLoadState(1, -1);
        refresh(request.unit);
    }

    public final void showAd(ComponentActivity activity, ShowRequest request, AdShowCallback callback) {
        UnityAds.show(activity, request.unit.getString(4), callback);
    }
}
