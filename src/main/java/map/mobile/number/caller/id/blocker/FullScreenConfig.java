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
}
