/*
 * Android application class that sets up app-wide singletons in onCreate, before any activity is
 * shown. onCreate publishes the instance and starts the background initializer. It then builds
 * AppSettings from the product id lists, checks them and hands them to SharedState, and may log a
 * next-day analytics event. Next it picks an ad session factory from the device manufacturer,
 * fills an AdManager config section by section and passes a flat copy of that config to the
 * factory. Last it registers two activity lifecycle listeners; the static scheduler and
 * main-thread handler are shared with the rest of the app.
 */
package map.ly.mobile.number.caller.id.blocker.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;
import androidx.multidex.MultiDex;

import com.facebook.e;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import map.mobile.number.caller.id.blocker.AppContext;
import map.mobile.number.caller.id.blocker.TaskScheduler;
import map.mobile.number.caller.id.blocker.DeferredTask;
import map.mobile.number.caller.id.blocker.LogWriter;
import map.mobile.number.caller.id.blocker.SubscriberWrapper;
import map.mobile.number.caller.id.blocker.AdSlots;
import map.mobile.number.caller.id.blocker.ConsumerObserver;
import map.mobile.number.caller.id.blocker.RemoteConfigFetcher;
import map.mobile.number.caller.id.blocker.CoordinateConverter;
import map.mobile.number.caller.id.blocker.DeviceInfo;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;
import map.mobile.number.caller.id.blocker.AsyncResult;
import map.mobile.number.caller.id.blocker.AdFormat;
import map.mobile.number.caller.id.blocker.DispatchTask;
import map.mobile.number.caller.id.blocker.SharedState;
import map.mobile.number.caller.id.blocker.AdSessionFactory;
import map.mobile.number.caller.id.blocker.ActivityLifecycleTracker;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.ResetCache;
import map.mobile.number.caller.id.blocker.AppConfig;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.AdConfig3;
import map.mobile.number.caller.id.blocker.AppSettings;
import map.mobile.number.caller.id.blocker.Dispatcher2;
import map.mobile.number.caller.id.blocker.Tags;
import map.mobile.number.caller.id.blocker.TrackedContext;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.DataStoreKeys;
import map.mobile.number.caller.id.blocker.InterstitialConfig;
import map.mobile.number.caller.id.blocker.CallbackAdapter2;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.AppInitializer;
import map.mobile.number.caller.id.blocker.BitmapTarget;
import map.mobile.number.caller.id.blocker.AdSlot;
import map.mobile.number.caller.id.blocker.BannerConfig;
import map.mobile.number.caller.id.blocker.PlaybackState;
import map.mobile.number.caller.id.blocker.FallbackIntent;
import map.mobile.number.caller.id.blocker.DataStoreHolder;
import map.mobile.number.caller.id.blocker.StringDecoder;
import map.mobile.number.caller.id.blocker.TypedAdapter;
import map.mobile.number.caller.id.blocker.AppHelper;
import map.mobile.number.caller.id.blocker.MediaDataHolder;
import map.mobile.number.caller.id.blocker.ActivityTracker;
import map.mobile.number.caller.id.blocker.CommonUtilsKt;
import map.mobile.number.caller.id.blocker.DatabaseConfig;
import map.mobile.number.caller.id.blocker.AdSettings;
import map.mobile.number.caller.id.blocker.LogDelegate;
import map.mobile.number.caller.id.blocker.FullScreenConfig;
import map.mobile.number.caller.id.blocker.TimeoutConfig;
import map.mobile.number.caller.id.blocker.ResponseCache;
import map.mobile.number.caller.id.blocker.PrefsKeys;
import map.mobile.number.caller.id.blocker.DebugTracker;
import map.mobile.number.caller.id.blocker.BidConfig;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

/**
 * Application subclass reached through PrefsKeys; Android creates one per process and calls
 * attachBaseContext before onCreate.
 */
public class LocatorApp extends PrefsKeys {
    /**
     * Assigned at the very start of onCreate, so it stays null only until the process has started
     * the application object.
     */
    public static LocatorApp instance;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whatever
     * thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled lazily by getTaskScheduler; read through that method, not the field, so it is never
     * seen null.
     */
    public static TaskScheduler taskScheduler;

    /**
     * No value is assigned to this field anywhere in this class.
     */
    public DispatchTask dispatchTask;
    /** A load held back while the app-open ad shows; TypedAdapter runs it once the ad is done. */
    public DeferredTask pendingTask;
    /**
     * Starts at zero; nothing in this class reads or changes it.
     */
    public int count = 0;
    /**
     * Static, so one bitmap is shared across the whole process; this class never assigns it.
     */
    public static Bitmap placeholderBitmap;
    /**
     * Creates the scheduler on the first call, passing the argument 3, and returns that same
     * object on every later call.
     */
    public static TaskScheduler getTaskScheduler() {
        if (taskScheduler == null) {
            taskScheduler = new TaskScheduler(3);
        }
        return taskScheduler;
    }
    /** The app's background task pool (the callers' name for getTaskScheduler). */
    public static TaskScheduler getExecutor() {
        return getTaskScheduler();
    }
    /**
     * Copies DataStoreKeys.settingsKey when the instance is built, so each LocatorApp holds the
     * same key object.
     */
    public final Preferences.Key dataStoreKey = DataStoreKeys.settingsKey;

    /** Sets up the Firebase components and fetches the remote config the start-up tasks wait for. */
    public final void setupComponents() {
        RemoteConfigFetcher.fetchRemoteConfig();
    }
    @Override
    public final void attachBaseContext(Context base) {
        // The base context must be attached first, because MultiDex.install reads the
        // application's context to find the extra dex files.
        super.attachBaseContext(base);
        // On API 21 and above the runtime loads extra dex files itself and this call does nothing;
        // it matters only on older releases.
        MultiDex.install(this);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the store exists, and the inner
     * check stops two racing threads from both building a DataStore for the same "settings" file,
     * which DataStore does not support.
     */
    public final void updateSettingsAsync() {
        if (DataStoreHolder.settingsDataStore == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.settingsDataStore == null) {
                    // The application context is used so the process-wide store does not keep a
                    // reference to any shorter-lived context.
                    Context appContext = getApplicationContext();
                    DataStoreHolder.settingsDataStore = new RxPreferenceDataStoreBuilder(appContext, "settings").build();
                }
            }
        }

        RxDataStore<Preferences> dataStore = DataStoreHolder.settingsDataStore;
        // AppInitializer, given this app, supplies the update that updateDataAsync applies to the
        // stored preferences; the result is then delivered on ServiceRegistry.REGISTRY.
        AsyncResult asyncResult = dataStore.updateDataAsync(new AppInitializer(this)).observeOn(ServiceRegistry.REGISTRY);

        // Subscribing attaches the observer built from CallbackAdapter2(5); the update's result
        // reaches only that observer.
        asyncResult.subscribe(new ConsumerObserver(new CallbackAdapter2(5), 1));
    }

    @Override
    public final void onCreate() {
        // Set before super.onCreate so that any code reached during the rest of start-up can
        // already use LocatorApp.instance.
        instance = this;
        super.onCreate();
        // Installs the callback on CoordinateConverter before the ad setup further down reads that
        // class's fields.
        CoordinateConverter.callback = new CallbackAdapter2(4);
        // A second AppInitializer is wrapped and run on ServiceRegistry.REGISTRY with an empty
        // subscribe, so it works off the main thread and its outcome is not handled here.
        AppInitializer initializer = new AppInitializer(this);
        SubscriberWrapper wrapper = new SubscriberWrapper(initializer);
        wrapper.subscribeOn(ServiceRegistry.REGISTRY).subscribe();
        // Counts this start (launch_count), which the rating prompt reads.
        updateSettingsAsync();

        // Subscription products offered in the app
        List productIds = Arrays.asList(new String[]{"premium_weekly", "premium_monthly", "vip_b_2", "vip_a", "vip_c"});
        // Arrays.asList gives a fixed-size list, so the ids are copied into an ArrayList that can
        // be changed later.
        ArrayList subscriptionIds = new ArrayList<>(productIds);
        DebugTracker debugTracker = new DebugTracker(8);
        e callbackSource = new e(18);
        ViewBindingFactory viewBindingFactory = new ViewBindingFactory(callbackSource, 1);
        // The in-app and consumable id lists start empty; only the subscription list has entries.
        ArrayList inAppIds = new ArrayList<>();
        ArrayList consumableIds = new ArrayList<>();
        AppConfig appConfig = new AppConfig();
        LogWriter logWriter = new LogWriter("TAG_Locator");
        LogDelegate logDelegate = new LogDelegate(logWriter);
        DatabaseConfig databaseConfig = new DatabaseConfig("db_locator");
        // 28800000 ms = 8 hours
        AppSettings appSettings = new AppSettings(subscriptionIds, inAppIds, consumableIds, logDelegate, databaseConfig,
                debugTracker, 28800000L, viewBindingFactory);
        // Start-up is refused with IllegalArgumentException when the database name equals
        // Tags.defaultName, so the app cannot run on a default database name.
        DatabaseConfig configuredDatabase = appSettings.databaseConfig;
        if (Objects.equals(configuredDatabase.name, Tags.defaultName)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // AppSettings must end up with a key; if it is null the app stops here before the
        // dispatcher is made.
        String key = appSettings.key;
        if (key == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Dispatcher2 dispatcher = new Dispatcher2(key);
        // The dispatcher is attached to appSettings before SharedState.initialize below, so
        // initialize receives settings that already carry it.
        appSettings.dispatcher = dispatcher;
        String resetKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Mode 4 is Context.MODE_MULTI_PROCESS; commit writes synchronously, so -1 is stored under
        // resetKey on every start before SharedState is initialised.
        SharedPreferences.Editor editor = getSharedPreferences(FallbackIntent.prefsName, 4).edit();
        editor.putInt(resetKey, -1);
        editor.commit();
        // Needs the fully filled appSettings plus this context; it is called once per process
        // start from here.
        SharedState.shared.initialize(appSettings, this);
        AppConfig.instance = appConfig;

        // Logs a one-time event when the app is opened on the day after the recorded date
        String _sDbName;
        // Once the flag under secondaryKey is true the whole date check is skipped, so the event
        // can be logged at most once per install.
        String configuration = AppConfig.secondaryKey;
        boolean bReturn = AppHelper.getBooleanPref(this, configuration);
        if (!bReturn) {
            Locale locale = Locale.getDefault();
            _sDbName = StringDecoder.decode(new byte[]{}, new byte[]{});
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(_sDbName, locale);
            // The current time is formatted and then parsed again with the same pattern, so both
            // dates keep only the precision that pattern holds.
            String currentDate = simpleDateFormat.format(new Date());
            configuration = AppConfig.primaryKey;
            String lastDateGet = AppHelper.getStringPref(this, AppConfig.primaryKey, null);
            // On the first run with no stored date, today is saved and nothing is logged; a stored
            // date is never rewritten, so it stays the first date recorded.
            if (lastDateGet == null) {
                AppHelper.putStringPref(this, configuration, currentDate);
            } else {
                long days;
                try {
                    _sDbName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(_sDbName, Locale.getDefault());
                    Date lastDate = simpleDateFormat2.parse(lastDateGet);
                    Date currentDate2 = simpleDateFormat2.parse(currentDate);

                    long diff = currentDate2.getTime() - lastDate.getTime();
                    // Integer division by 86,400,000: for example, a stored date one day before
                    // today gives diff 86,400,000 and days 1, while two days gives 2 and logs
                    // nothing.
                    days = diff / (1000 * 60 * 60 * 24);
                } catch (Exception e) {
                    // Any parse failure counts as zero days, so a bad stored value just skips the
                    // event instead of stopping start-up.
                    days = 0;
                }
                if (days == 1) {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    _sDbName = StringDecoder.decode(new byte[]{}, new byte[]{});

                    mFirebaseAnalytics.logEvent(_sDbName, null);
                    // Setting the flag right after logging keeps the event from firing again on
                    // later opens.
                    AppHelper.putBooleanPref(this, AppConfig.secondaryKey, true);
                }
            }

        }
        // The factory is chosen only once; if some earlier code already set sessionFactory, it is
        // kept as it is.
        if (CoordinateConverter.sessionFactory == null) {
            PrefsKeys pr = PrefsKeys.app;
            boolean b = false;
            String mnf = "";
            try {

                // Any exception from DeviceInfo leaves b false, so an unreadable manufacturer
                // falls through to AppContext.instance.
                DeviceInfo.init(pr);
                mnf = DeviceInfo.manufacturer;
                // The comparison ignores case, so a manufacturer string that differs from the
                // expected one only in case still selects AdSettings.
                b = mnf.equalsIgnoreCase(DeviceInfo.expectedManufacturer);
            } catch (Exception e){
                e.printStackTrace();
            }
            if (b) {
                CoordinateConverter.sessionFactory = AdSettings.instance;
                // The label is cleared whenever AdSettings is picked as the factory.
                AdSettings.instance.label = "";
            } else {
                CoordinateConverter.sessionFactory = AppContext.instance;
            }
        }
        AdSessionFactory adSessionFactory = CoordinateConverter.sessionFactory;
        // If the chosen instance is null, every ad setting below is skipped and only the lifecycle
        // listeners are registered.
        if (adSessionFactory != null) {
            AdManager adManager = AdManager.getInstance();
            // The AdManager singleton is given the factory before createConfig, so the config it
            // builds belongs to this factory.
            adManager.sessionFactory = adSessionFactory;
            AdConfig3 config = adManager.createConfig();
            BidConfig bidConfig = new BidConfig();

            bidConfig.adKey = AdSlots.bidKey;

            bidConfig.loadCount = 1;
            bidConfig.mode = 0;

            // Both branches of this switch, and of each like it down to the enabled flag, make the
            // same assignment, so config.kind does not change these values.
            switch (config.kind){
                case 0:
                    config.bidConfig = bidConfig;
                    break;
                default: config.bidConfig = bidConfig;
            }

            TimeoutConfig timeoutConfig = new TimeoutConfig();
            timeoutConfig.adKey = AdSlots.timeoutKey;
            Class<?>[] _classes = {
                    SplashActivity.class
            };
            // Removing and then adding the same classes leaves each listed class in the set
            // exactly once, even if it was already there.
            timeoutConfig.excludedActivities.removeAll(Arrays.asList(_classes));
            timeoutConfig.excludedActivities.addAll(Arrays.asList(_classes));
            switch (config.kind){
                case 0:
                    config.timeoutConfig = timeoutConfig;
                    break;
                default: config.timeoutConfig = timeoutConfig;
            }
            FullScreenConfig fullScreenConfig = new FullScreenConfig();
            fullScreenConfig.adKey = AdSlots.fullScreenKey;

            fullScreenConfig.adapter = new TypedAdapter(3);
            fullScreenConfig.launcher = AdLauncher.defaultConfig;
            Class<?>[] classes = {
                    SplashActivity.class,
                    SubscribeActivity.class,
                    SubsTrialActivity.class,
                    SubsRetentionActivity.class
            };
            fullScreenConfig.excludedActivities.removeAll(Arrays.asList(classes));
            fullScreenConfig.excludedActivities.addAll(Arrays.asList(classes));
            // VANILLA_ICE_CREAM is API level 35, so this flag is true only on Android 15 and
            // later.
            fullScreenConfig.api35OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
            fullScreenConfig.mode = 0;
            fullScreenConfig.loadingLayout = R.layout.layout_ad_loading;
            fullScreenConfig.backgroundLayout = R.layout.layout_welcome_bg;
            fullScreenConfig.loadingDelay = 1000;
            fullScreenConfig.theme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
            // Loading screens use layout_ad_loading over layout_welcome_bg in a translucent
            // full-screen theme; the delay, timeout and interval values are passed as given.
            fullScreenConfig.showLoading = true;
            fullScreenConfig.timeout = 7000;
            fullScreenConfig.interval = 200;
            switch (config.kind){
                case 0:
                    config.fullScreenConfig = fullScreenConfig;
                    break;
                default: config.fullScreenConfig = fullScreenConfig;
            }
            InterstitialConfig interstitialConfig = new InterstitialConfig();
            // One interstitial slot: the interstitial key, the default format, null for its third
            // argument and false for its fourth.
            AdSlot[] slots = {
                    new AdSlot(AdSlots.interstitialKey, AdFormat.defaultFormat, null, false)
            };
            interstitialConfig.slots.addAll(Arrays.asList(slots));
            interstitialConfig.timeout = 15000;
            switch (config.kind){
                case 0:
                    config.interstitialConfig = interstitialConfig;
                    break;
                default: config.interstitialConfig = interstitialConfig;
            }

            ResetCache resetCache = new ResetCache();
            // Two tracked contexts, one per key, are added to the reset cache, which gets the same
            // 15000 timeout as the interstitial config.
            TrackedContext[] trackedContexts = {
                    new TrackedContext(AdSlots.firstTrackedKey),
                    new TrackedContext(AdSlots.secondTrackedKey)
            };
            resetCache.trackedContexts.addAll(Arrays.asList(trackedContexts));
            resetCache.timeout = 15000;
            switch (config.kind){
                case 0:
                    config.resetCache = resetCache;
                    break;
                default: config.resetCache = resetCache;
            }

            BannerConfig bannerConfig = new BannerConfig(0);
            bannerConfig.adKey = AdSlots.bannerKey;

            // The banner uses the BannerConfig(0) variant with mode 1; the variant built with 1 is
            // set only in the fallback code below.
            bannerConfig.mode = 1;
            switch (config.kind){
                case 0:
                    config.bannerConfig = bannerConfig;
                    break;
                default: config.bannerConfig = bannerConfig;
            }
            BitmapTarget bitmapTarget = new BitmapTarget(3);
            switch (config.kind){
                case 0:
                    config.bitmapTarget = bitmapTarget;
                    break;
                default: config.bitmapTarget = bitmapTarget;
            }
            switch (config.kind){
                case 0:
                    config.requestTimeout = 20000;
                    break;
                default: config.requestTimeout = 20000;
            }
            switch (config.kind){
                case 0:
                    config.retryDelay = 1000;
                    break;
                default: config.retryDelay = 1000;
            }
            switch (config.kind){
                case 0:
                    config.timeout = 8000;
                    break;
                default: config.timeout = 8000;
            }

            switch (config.kind){
                case 0:
                    config.enabled = true;
                    break;
                default: config.enabled = true;
            }
            // Here the two branches differ: kind 0 copies the config into a MediaDataHolder, and
            // any other kind copies it into a PlaybackState.
            switch (config.kind){
                case 0:
                    // Every section except secondaryBannerConfig and responseCache was assigned
                    // above, so in this flow only those two can still be null and receive
                    // defaults.
                    if(config.timeoutConfig == null){
                        config.timeoutConfig = new TimeoutConfig();
                    }
                    if(config.bidConfig == null){
                        config.bidConfig = new BidConfig();
                    }
                    if(config.fullScreenConfig == null){
                        config.fullScreenConfig = new FullScreenConfig();
                        // Only a full-screen config created here as a default gets AdActivity
                        // added to its class set; the one built above lists the splash and
                        // subscription screens.
                        Class[] adActivities = {
                                AdActivity.class,
                        };
                        config.fullScreenConfig.excludedActivities.removeAll(Arrays.asList(adActivities));
                        config.fullScreenConfig.excludedActivities.addAll(Arrays.asList(adActivities));
                    }

                    if(config.bannerConfig == null){
                        config.bannerConfig = new BannerConfig(0);
                    }
                    if(config.secondaryBannerConfig == null){
                        config.secondaryBannerConfig = new BannerConfig(1);
                    }
                    if(config.interstitialConfig == null){
                        config.interstitialConfig = new InterstitialConfig();
                    }
                    if(config.resetCache == null){
                        config.resetCache = new ResetCache();
                    }
                    if(config.responseCache == null){
                        config.responseCache = new ResponseCache();
                    }
                    // requestTimeout was set to 20000 above, so the 3000 fallback applies only
                    // when it is negative.
                    if(config.requestTimeout < 0){
                        config.requestTimeout = 3000;
                    }
                    MediaDataHolder infoBuilder = new MediaDataHolder();
                    // Every default set from here to ratio is overwritten by the config value
                    // assigned after it, so the factory receives only what config holds.
                    infoBuilder.title = RemoteConfigFetcher.defaultName;
                    infoBuilder.timestamp = 6000;
                    infoBuilder.owner = null;
                    infoBuilder.descriptor = null;
                    infoBuilder.primary = null;
                    infoBuilder.secondary = null;
                    infoBuilder.config = null;
                    infoBuilder.provider = null;
                    infoBuilder.handler = null;
                    infoBuilder.cache = null;
                    infoBuilder.size = -1;
                    infoBuilder.count = 1000;
                    infoBuilder.subtitle = RemoteConfigFetcher.defaultPrimaryTag;
                    infoBuilder.label = RemoteConfigFetcher.defaultSecondaryTag;
                    infoBuilder.ratio = 1.0f;
                    // Mapping as set above: timestamp gets timeout 8000, size gets requestTimeout
                    // 20000 and count gets retryDelay 1000.
                    infoBuilder.title = config.name;
                    infoBuilder.timestamp = config.timeout;
                    infoBuilder.owner = config.bidConfig;
                    infoBuilder.descriptor = config.timeoutConfig;
                    infoBuilder.primary = config.bannerConfig;
                    infoBuilder.secondary = config.secondaryBannerConfig;
                    infoBuilder.config = config.fullScreenConfig;
                    infoBuilder.provider = config.interstitialConfig;
                    infoBuilder.handler = config.responseCache;
                    infoBuilder.cache = config.resetCache;
                    infoBuilder.size = config.requestTimeout;
                    infoBuilder.count = config.retryDelay;
                    infoBuilder.subtitle = config.primaryTag;
                    infoBuilder.label = config.secondaryTag;
                    infoBuilder.ratio = config.scale;
                    infoBuilder.extra = config.extraOption;
                    infoBuilder.footer = config.additionalOption;
                    infoBuilder.target = config.bitmapTarget;
                    infoBuilder.enabled = config.enabled;
                    // The factory is handed the app and the filled holder; this is the single
                    // place where it receives the ad config for kind 0.
                    adSessionFactory.initialize(this, infoBuilder);
                    break;
                default:
                    if(config.timeoutConfig == null){
                        config.timeoutConfig = new TimeoutConfig();
                    }
                    if(config.bidConfig == null){
                        config.bidConfig = new BidConfig();
                    }
                    if(config.fullScreenConfig == null){
                        config.fullScreenConfig = new FullScreenConfig();
                    }
                    if(config.bannerConfig == null){
                        config.bannerConfig = new BannerConfig(0);
                    }
                    if(config.secondaryBannerConfig == null){
                        config.secondaryBannerConfig = new BannerConfig(1);
                    }
                    if(config.interstitialConfig == null){
                        config.interstitialConfig = new InterstitialConfig();
                    }
                    if(config.resetCache == null){
                        config.resetCache = new ResetCache();
                    }
                    if(config.responseCache == null){
                        config.responseCache = new ResponseCache();
                    }
                    if(config.requestTimeout < 0){
                        config.requestTimeout = 3000;
                    }
                    PlaybackState PlaybackStateBuilder = new PlaybackState();
                    // The same defaults-then-overwrite sequence as the kind 0 branch, with
                    // different field names.
                    PlaybackStateBuilder.title = RemoteConfigFetcher.defaultName;
                    PlaybackStateBuilder.position = 6000;
                    PlaybackStateBuilder.source = null;
                    PlaybackStateBuilder.owner = null;
                    PlaybackStateBuilder.first = null;
                    PlaybackStateBuilder.second = null;
                    PlaybackStateBuilder.mode = null;
                    PlaybackStateBuilder.state = null;
                    PlaybackStateBuilder.speed = null;
                    PlaybackStateBuilder.queue = null;
                    PlaybackStateBuilder.repeatCount = -1;
                    PlaybackStateBuilder.index = 1000;
                    PlaybackStateBuilder.label = RemoteConfigFetcher.defaultPrimaryTag;
                    PlaybackStateBuilder.subtitle = RemoteConfigFetcher.defaultSecondaryTag;
                    PlaybackStateBuilder.volume = 1.0f;
                    // Mapping here: position gets timeout 8000, repeatCount gets requestTimeout
                    // 20000, index gets retryDelay 1000, label gets primaryTag and subtitle gets
                    // secondaryTag.
                    PlaybackStateBuilder.title = config.name;
                    PlaybackStateBuilder.position = config.timeout;
                    PlaybackStateBuilder.source = config.bidConfig;
                    PlaybackStateBuilder.owner = config.timeoutConfig;
                    PlaybackStateBuilder.first = config.bannerConfig;
                    PlaybackStateBuilder.second = config.secondaryBannerConfig;
                    PlaybackStateBuilder.mode = config.fullScreenConfig;
                    PlaybackStateBuilder.state = config.interstitialConfig;
                    PlaybackStateBuilder.speed = config.responseCache;
                    PlaybackStateBuilder.queue = config.resetCache;
                    PlaybackStateBuilder.repeatCount = config.requestTimeout;
                    PlaybackStateBuilder.index = config.retryDelay;
                    PlaybackStateBuilder.label = config.primaryTag;
                    PlaybackStateBuilder.subtitle = config.secondaryTag;
                    PlaybackStateBuilder.volume = config.scale;
                    PlaybackStateBuilder.artist = config.extraOption;
                    PlaybackStateBuilder.uri = config.additionalOption;
                    PlaybackStateBuilder.extras = config.bitmapTarget;
                    PlaybackStateBuilder.playing = config.enabled;
                    // Runs for any kind other than 0 and gives the factory the same values as the
                    // kind 0 branch, in a PlaybackState instead.
                    adSessionFactory.initialize(this, PlaybackStateBuilder);
                    break;
            }
        }
        // Registered after the ad setup; the tracker is given this app so it can reach the
        // application's state from its callbacks.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        // The live activities and the one in front, which the ad views and dialogs look up.
        CommonUtilsKt.activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(CommonUtilsKt.activityTracker);

    }
}
