package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The ad session module: it holds the app and the ad configuration LocatorApp hands it at start-up
 * and serves them to AdManager. One of the two session factories LocatorApp chooses between. It is
 * also the module's banner loader (getConfig): AdManager passes a screen's banner calls to it, and
 * it hands them to the AdMob banner manager.
 */
public class AdSettings extends BaseAppModule implements AdLoader {
    public static final AdSettings instance = new AdSettings();
    /** The session in use; set when a module is initialized. */
    public static AdSettings current = instance;
    public String label = "";
    /** Referral (house) ad settings of the component's repository, where a screen gives no AdParams. */
    public String strategy;
    public String fallbackKey;
    public String sortKey;
    public int maxDayCount;
    public int maxCount;
    public boolean enabled;
    /** How often a referral ad slot shows the next ad (ms); 0 or less uses 15 s. */
    public long refreshInterval;
    public AdConfig3 listener;
    public PermissionLauncher dataSource;
    public AdTracker tracker = new AdTracker();
    public AdState state;

    /** Takes the app and the configuration, and installs this module as the one AdManager serves. */
    @Override
    public void initialize(LocatorApp app, AdInfo info) {
        this.app = app;
        this.component = info;
        this.initialized.set(true);
        current = this;
        this.dataSource = InterstitialAdManager.instance;
        AdManager.defaultInstance.target = this;
    }

    /** Whether LocatorApp has handed this module its configuration. */
    public boolean isInitialized() {
        return initialized.get();
    }

    @Override
    public PermissionLauncher getDataSource() {
        return dataSource;
    }

    @Override
    public AdLoader getConfig() {
        return this;
    }

    /** The app-open ad configuration of the component (what AppOpenAdManager.getConfig serves). */
    public FullScreenConfig config() {
        return getComponent().getFullScreenConfig();
    }

    @Override
    public AdTracker getTracker() {
        return tracker;
    }

    @Override
    public AdState getState() {
        return state;
    }

    @Override
    public AdConfig3 getListener() {
        return listener;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public AdSessionFactory withRequest(Object request) {
        return this;
    }

    @Override
    public AdSessionFactory withOptions(PrefsKeys options, AdInfo loadOptions) {
        initialize((LocatorApp) options, loadOptions);
        return this;
    }

    @Override
    public void loadAd(ComponentActivity activity, ViewGroup container, AdUnit adUnit, String placement, AdListenerAdapter listener) {
        BannerAdManager.getInstance().loadAd(activity, container, adUnit, placement, listener);
    }

    @Override
    public void loadAd(Context context, FrameLayout container, AdUnit adUnit, String placement, AdListenerAdapter listener) {
        BannerAdManager.getInstance().loadAd(context, container, adUnit, placement, listener);
    }

    @Override
    public void onBind(ViewGroup container) {
        BannerAdManager.getInstance().onBind(container);
    }

    @Override
    public void onRefresh(ViewGroup container) {
        BannerAdManager.getInstance().onRefresh(container);
    }

    @Override
    public void onDetach(ViewGroup container) {
        BannerAdManager.getInstance().onDetach(container);
    }
}
