package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigState extends AdLoaderBase {
    /**
     * A single shared instance carries all of this controller's flags, tasks and cached ads.
     */
    public static final ConfigState INSTANCE = new ConfigState();
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public final AtomicBoolean showingFlag = new AtomicBoolean(false);
    public final PollingTask loadTask = new PollingTask(this, 0);
    public WeakReference activityRef = null;
    public WeakReference contextRef = null;
    public WeakReference pendingRequest = null;
    public int displayMode = 1;
    public long lastShownTime = 0;
    public final PollingTask reloadTask = new PollingTask(this, 1);
    public final ActivityLifecycleListener timeoutTask = new ActivityLifecycleListener(this, 0);
    public OwnerDialog pendingAd = null;
    public OwnerDialog loadedAd = null;
    public boolean paused = false;
    /** The app came back from the background, so the next start may show an ad (ActivityLifecycleForwarder). */
    public final AtomicBoolean cameFromBackground = new AtomicBoolean(false);
    public final HashMap placementCache = new HashMap();
    public final PollingTask retryTask = new PollingTask(this, 2);
    public final AdDismissCallback dismissCallback = new AdDismissCallback(this, 2);

    @Override
    public final AdLoadRequest createRequest(AdUnit adUnit, boolean z) {
        return new AdRequestImpl(adUnit, true, z);
    }

    @Override
    public final int getAdType() {
        return 1;
    }

    @Override
    public final FullScreenConfig getConfig() {
        return AdSettings.instance.config();
    }

    @Override
    public final boolean isReady(AdUnit adUnit) {
        // A unit qualifies only if it has a listener and its network-4 ad is loaded and not expired.
        // Failing any one of these rejects it.
        if (getLoadedAd(adUnit) != null && adUnit.getLoadState(4) == 1 && !adUnit.isExpired(4)) {
            return true;
        }
        return false;
    }

    @Override
    public final AdLoadRequest newLoadRequest(AdUnit adUnit) {
        // The fallback request passes false for both flags, while createRequest passes true and
        // the caller's flag.
        return new AdRequestImpl(adUnit, false, false);
    }

    public final boolean isActivityBlacklisted() {
        Reference reference = this.activityRef;
        // Returns false once the activity is gone or was never set. It is true only when that
        // activity's class is in the configured blacklist.
        return reference != null && reference.get() != null && AdSettings.instance.config().excludedActivities.contains(((Activity) this.activityRef.get()).getClass());
    }

    /** A show may start: an activity is current and the configuration does not exclude it. */
    public final boolean canShowAd() {
        return activityRef != null && activityRef.get() != null && !isActivityBlacklisted();
    }

    @Override
    public final void fetchAd(Context context, AdLoadRequest adLoadRequest, ClientListener clientListener) {
        // Any other request or listener type throws ClassCastException here.
        AdRequestImpl request = (AdRequestImpl) adLoadRequest;
        AppEventReporter reporter = (AppEventReporter) clientListener;
    }
}
