package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * The full-screen ad slot of the ad configuration: its unit, the screens it never shows over,
 * and the loading screen drawn while an ad is fetched.
 */
public final class FullScreenConfig {
    public AdUnit adKey;
    public TypedAdapter adapter;
    public ActivityHook launcher;
    public final ArrayList<Class> excludedActivities = new ArrayList<>();
    public boolean api35OrAbove;
    public int mode;
    public int loadingLayout;
    public int backgroundLayout;
    public long loadingDelay;
    public int theme;
    public boolean showLoading;
    public long timeout;
    public long interval;
    /** Shows the app-open ad when the app comes back to the foreground (set once mode is not -1). */
    public ActivityCallbacks2 resumeHandler;
    /** The ad is loaded only when a show asks for it, not at start-up. */
    public boolean deferLoading;
    public boolean immersiveMode;
    /** The immersive setting here wins over the one a show request carries. */
    public boolean overrideImmersive;
    /** How long a loaded app-open ad stays valid. */
    public long adExpiryMillis = 14_040_000L;
    /** Placement, format and count of the ad a show asks for (read by SwitchRunnable kind 18). */
    public String placementId;
    public AdFormat adFormat;
    public int adCount;
}
