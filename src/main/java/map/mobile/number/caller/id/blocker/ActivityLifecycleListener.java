/*
 * Routes Android activity lifecycle callbacks to one of three targets, chosen by the integer type
 * given at construction: a ConfigState for type 0, an AppUpdateManager for type 1, or an
 * AppOpenAdManager for any other value. For the two non-update targets, it keeps weak references
 * to the activity seen on create, start and resume, and clears them on destroy only when they
 * still point at the destroyed activity. On pause, start, stop and destroy it also sets an atomic
 * flag on those targets. For type 1, only resume does work: it records the activity and, unless
 * the manager is already showing, gets the update config from a cache or starts a fetch. Each
 * callback casts target to the class that matches type, so the two constructor arguments must
 * agree.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * One instance serves one target; the type field decides which switch branch every callback takes,
 * and for type 1 every callback except resume is a no-op.
 */
public final class ActivityLifecycleListener implements ActivityLifecycleListener2 {
    // 0: ConfigState, 1: AppUpdateManager, otherwise: AppOpenAdManager
    public final int type;
    /**
     * The callbacks cast this without checking, so a target whose class does not match type throws
     * ClassCastException on the first callback that reaches its branch.
     */
    public final Object target;

    public ActivityLifecycleListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void skipCreated(Activity activity, Bundle bundle) {
    }

    private final void skipDestroyed(Activity activity) {
    }

    private final void skipPaused(Activity activity) {
    }

    private final void skipPreCreated(Activity activity, Bundle bundle) {
    }

    private final void skipPostCreated(Activity activity, Bundle bundle) {
    }

    private final void skipSaveInstanceState(Activity activity, Bundle bundle) {
    }

    private final void skipStarted(Activity activity) {
    }

    private final void skipStopped(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Type 1 does nothing on create; the update flow is driven only from onActivityResumed.
        switch (this.type) {
            case 0: {
                ConfigState interstitialAdController = (ConfigState) this.target;
                String adUnitId = interstitialAdController.className;
                // XOR-masked string, decoded and discarded
                byte[] bytes = {106, -11, -15, -106, -61, -124, -55, -109, 113, -30, -13, -121, -46, -116, -53, -97,
                        97, -95, -112, -108, -44, -103, -42, -116, 108, -17, -55, -43, -118, -51};
                byte[] key = {5, -101, -80, -11, -73, -19, -65, -6};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                // The key index wraps to 0 when it reaches the key length, so the 8-byte key
                // repeats across the 30 bytes; for example, byte 8 is combined with key[0] again
                // and byte 16 with key[0] a third time.
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                // Holding the created activity through a WeakReference keeps the controller from
                // keeping it alive; readers must handle get() returning null once it is collected.
                interstitialAdController.contextRef = new WeakReference<>(activity);
                return;
            }
            case 1:
                break;
            default: {
                // Reached for every type other than 0 and 1, so any unexpected type value is
                // treated as an AppOpenAdManager target.
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                String adUnitId = appOpenAdManager.className;
                byte[] bytes = {-113, 67, -66, 114, 63, 120, 90, 96, -108, 84, -68, 99, 46, 112, 88, 108, -124, 23,
                        -33, 112, 40, 101, 69, 127, -119, 89, -122, 49, 118, 49};
                byte[] key = {-32, 45, -1, 17, 75, 17, 44, 9};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                // Only create writes lastActivity; start and resume write currentActivity instead,
                // so the two references can point at different activities.
                appOpenAdManager.lastActivity = new WeakReference<>(activity);
                break;
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.type) {
            case 0: {
                ConfigState interstitialAdController = (ConfigState) this.target;
                // Destroy clears showingFlag before anything else, so the flag is false even if
                // the later reference checks change nothing.
                interstitialAdController.showingFlag.set(false);
                byte[] bytes = {-40, -79, -84, -66, -29, 57, 11, 25, -61, -90, -87, -72, -28, 36, 15, 31, -50, -70,
                        -119, -25, -73, 49, 30, 4, -34, -87, -124, -87, -18, 112, 64, 80};
                byte[] key = {-73, -33, -19, -35, -105, 80, 125, 112};
                int i = 0;
                int keyIndex = 0;
                while (i < 32) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                Reference activityRef = interstitialAdController.activityRef;
                // The identity check means a reference is cleared only when it still names this
                // exact activity; destroying an older activity does not wipe a reference that has
                // already moved on to a newer one.
                if (activityRef != null && activityRef.get() == activity) {
                    interstitialAdController.activityRef = null;
                }
                Reference contextRef = interstitialAdController.contextRef;
                // contextRef is checked separately because create sets it while start and resume
                // set activityRef, so the two can hold different activities.
                if (contextRef != null && contextRef.get() == activity) {
                    interstitialAdController.contextRef = null;
                }
                // The load state is reset only while no activity is left (createdCount). Otherwise
                // loading, display mode and the last impression time survive the activity being
                // destroyed.
                if (AdSettings.instance.app.createdCount <= 0) {
                    interstitialAdController.loadingFlag.set(false);
                    interstitialAdController.displayMode = 1;
                    interstitialAdController.lastShownTime = 0L;
                }
                return;
            }
            case 1:
                break;
            default: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // Destroy clears showRequested on the app-open target, matching what start and
                // stop do; only pause sets it to true.
                appOpenAdManager.showRequested.set(false);
                byte[] bytes = {-86, -44, 103, 43, 60, -1, 80, 126, -79, -61, 98, 45, 59, -30, 84, 120, -68, -33, 66,
                        114, 104, -9, 69, 99, -84, -52, 79, 60, 49, -74, 27, 55};
                byte[] key = {-59, -70, 38, 72, 72, -106, 38, 23};
                int i = 0;
                int keyIndex = 0;
                while (i < 32) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                Reference currentActivity = appOpenAdManager.currentActivity;
                // Same identity rule as the type 0 branch: currentActivity is dropped only when it
                // refers to the activity being destroyed.
                if (currentActivity != null && currentActivity.get() == activity) {
                    appOpenAdManager.currentActivity = null;
                }
                Reference lastActivity = appOpenAdManager.lastActivity;
                // lastActivity is cleared by the same identity check, since a later activity's
                // create may already have replaced it.
                if (lastActivity != null && lastActivity.get() == activity) {
                    appOpenAdManager.lastActivity = null;
                }
                // As above, the loading flag, state and lastLoadTime are reset only when
                // no activity is left (createdCount).
                if (AppContext.instance.app.createdCount <= 0) {
                    appOpenAdManager.loading.set(false);
                    appOpenAdManager.state = 1;
                    appOpenAdManager.lastLoadTime = 0L;
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.type) {
            case 0: {
                ConfigState interstitialAdController = (ConfigState) this.target;
                // Pause is the only callback that sets showingFlag to true; start, stop and
                // destroy set it to false and resume leaves it unchanged, so after a pause and a
                // resume the flag stays true until the next start, stop or destroy.
                interstitialAdController.showingFlag.set(true);
                String adUnitId = interstitialAdController.className;
                byte[] bytes = {-74, 15, 54, 95, -117, -42, 3, -77, -83, 24, 39, 93, -118, -52, 16, -66, -29, 65, 22,
                        95, -117, -42, 3, -77, -83, 24, 87, 1, -33};
                byte[] key = {-39, 97, 119, 60, -1, -65, 117, -38};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                return;
            }
            case 1:
                break;
            default: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // Same pattern as the type 0 branch: showRequested becomes true on pause and is
                // reset only by start, stop or destroy, not by resume.
                appOpenAdManager.showRequested.set(true);
                String adUnitId = appOpenAdManager.className;
                byte[] bytes = {-32, -60, 122, -61, 37, 2, -125, -33, -5, -45, 107, -63, 36, 24, -112, -46, -75, -118,
                        90, -61, 37, 2, -125, -33, -5, -45, 27, -99, 113};
                byte[] key = {-113, -86, 59, -96, 81, 107, -11, -74};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                break;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.type) {
            case 0: {
                ConfigState interstitialAdController = (ConfigState) this.target;
                String adUnitId = interstitialAdController.className;
                byte[] bytes = {113, 9, 42, 101, 91, -113, 42, -73, 106, 30, 57, 99, 92, -109, 49, -69, 122, 93, 75,
                        103, 76, -110, 53, -88, 119, 19, 18, 38, 18, -58};
                byte[] key = {30, 103, 107, 6, 47, -26, 92, -34};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                // Resume updates activityRef just as start does, so after a start and resume pair
                // it names the foreground activity.
                interstitialAdController.activityRef = new WeakReference<>(activity);
                Reference pendingRequest = interstitialAdController.pendingRequest;
                if (pendingRequest != null && pendingRequest.get() != null) {
                    ((ShowRequest) interstitialAdController.pendingRequest.get()).getClass();
                }
                interstitialAdController.getClass();
                AdSettings.instance.config().getClass();
                return;
            }
            case 1: {
                // The reference is stored before the isShowing check, so the manager always learns
                // the most recently resumed activity, even when no config lookup follows.
                WeakReference reference = new WeakReference<>(activity);
                AppUpdateManager appUpdateManager = (AppUpdateManager) this.target;
                appUpdateManager.activityRef = reference;
                // While isShowing is true, resuming further activities starts no new config
                // lookup; the lookup runs again only after the flag is cleared elsewhere.
                if (!appUpdateManager.isShowing.get()) {
                    ControllerCenter config = appUpdateManager.config;
                    AnalyticsLogger noLogger = null;
                    // Both config and its builder's logger are checked for null before the logger
                    // is touched, so a manager without config skips this step.
                    if ((config == null ? null : ((ConfigBuilder) config.target).logger) != null) {
                        (config != null ? ((ConfigBuilder) config.target).logger : noLogger).getClass();
                    }
                    UpdateConfigManager updateConfigManager = UpdateConfigManager.getInstance();
                    ControllerCenter config2 = appUpdateManager.config;
                    String configKey;
                    // TextUtils.isEmpty treats null and an empty label the same, so either one
                    // falls back to the built-in key produced in the else branch.
                    if (config2 != null && !TextUtils.isEmpty(((ConfigBuilder) config2.target).label)) {
                        configKey = ((ConfigBuilder) appUpdateManager.config.target).label;
                    } else {
                        byte[] bytes = {-32, 96, 8, -5, -6, 55, -72, 99, -31, 125, 27, -4, -6};
                        byte[] key = {-122, 15, 122, -104, -97, 104, -51, 19};
                        int i = 0;
                        int keyIndex = 0;
                        // The bound 13 equals the byte array's length; the key index wraps after
                        // 8, so bytes 8 to 12 reuse key[0] to key[4].
                        while (i < 13) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            bytes[i] ^= key[keyIndex];
                            i++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        configKey = new String(bytes, charset);
                    }
                    // A cached result is delivered synchronously and first, so it works even
                    // without an application context. If there is no cache and no context,
                    // the listener hears an error. Only when a context exists is a background fetch
                    // started.
                    CancellableListener listener = new CancellableListener(appUpdateManager);
                    // A non-null cached config always takes priority, so no fetch is started while
                    // a cache exists, whatever configKey is.
                    RequestParams2 cached = updateConfigManager.config;
                    if (cached != null) {
                        listener.onMessage(cached);
                    } else if (PrefsKeys.context == null) {
                        listener.onError("");
                    } else {
                        updateConfigManager.fetchConfig(configKey, listener);
                    }
                }
                return;
            }
            default: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                String adUnitId = appOpenAdManager.className;
                byte[] bytes = {115, 103, 19, 16, 53, 51, -6, -125, 104, 112, 0, 22, 50, 47, -31, -113, 120, 51, 114,
                        18, 34, 46, -27, -100, 117, 125, 43, 83, 124, 122};
                byte[] key = {28, 9, 82, 115, 65, 90, -116, -22};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                // Resume and start both set currentActivity, so it tracks the latest activity to
                // become visible; lastActivity changes only on create.
                appOpenAdManager.currentActivity = new WeakReference<>(activity);
                appOpenAdManager.getClass();
                appOpenAdManager.getClass();
                // The config lookup here goes through AppContext, while the type 0 branch goes
                // through AdSettings, which matches the singleton each branch checks in
                // onActivityDestroyed.
                AppContext.instance.config().getClass();
                return;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // No target acts on saved instance state; the type is read but nothing branches on it.
        int type = this.type;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.type) {
            case 0: {
                ConfigState interstitialAdController = (ConfigState) this.target;
                // Start resets showingFlag to false, so a pause followed by a start of another
                // activity does not leave it set.
                interstitialAdController.showingFlag.set(false);
                String adUnitId = interstitialAdController.className;
                byte[] bytes = {112, -41, -2, 63, 124, -31, 102, 41, 107, -64, -20, 40, 105, -6, 100, 37, 123, -125,
                        -97, 61, 107, -4, 121, 54, 118, -51, -58, 124, 53, -88};
                byte[] key = {31, -71, -65, 92, 8, -120, 16, 64};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                // Start records the activity in activityRef without waiting for resume, so the
                // reference is set as soon as the activity becomes visible.
                interstitialAdController.activityRef = new WeakReference<>(activity);
                return;
            }
            case 1:
                break;
            default: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // Start clears showRequested before recording the activity, the same order as in
                // the type 0 branch.
                appOpenAdManager.showRequested.set(false);
                String adUnitId = appOpenAdManager.className;
                byte[] bytes = {-6, 87, -112, -9, 7, 98, -16, -20, -31, 64, -126, -32, 18, 121, -14, -32, -15, 3, -15,
                        -11, 16, 127, -17, -13, -4, 77, -88, -76, 78, 43};
                byte[] key = {-107, 57, -47, -108, 115, 11, -122, -123};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                // Overwrites any earlier currentActivity; the previous one is not cleared until
                // its own destroy callback, and then only if it is still the one stored.
                appOpenAdManager.currentActivity = new WeakReference<>(activity);
                break;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.type) {
            case 0: {
                ConfigState interstitialAdController = (ConfigState) this.target;
                // Stop clears showingFlag but keeps activityRef and contextRef; those references
                // are released only in onActivityDestroyed.
                interstitialAdController.showingFlag.set(false);
                String adUnitId = interstitialAdController.className;
                byte[] bytes = {-72, 105, 38, 7, 87, -103, -2, 18, -93, 126, 52, 16, 76, -128, -8, 30, -77, 61, 71, 5,
                        64, -124, -31, 13, -66, 115, 30, 68, 30, -48};
                byte[] key = {-41, 7, 103, 100, 35, -16, -120, 123};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                return;
            }
            case 1:
                break;
            default: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // As in the type 0 branch, stop resets the flag and leaves currentActivity and
                // lastActivity in place until the activity is destroyed.
                appOpenAdManager.showRequested.set(false);
                String adUnitId = appOpenAdManager.className;
                byte[] bytes = {-97, -64, -67, 1, 78, 121, -81, -109, -124, -41, -81, 22, 85, 96, -87, -97, -108, -108,
                        -36, 3, 89, 100, -80, -116, -103, -38, -123, 66, 7, 48};
                byte[] key = {-16, -82, -4, 98, 58, 16, -39, -6};
                int length = bytes.length;
                int keyLength = key.length;
                int i = 0;
                int keyIndex = 0;
                while (i < length) {
                    if (keyIndex >= keyLength) {
                        keyIndex = 0;
                    }
                    bytes[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bytes, charset);
                activity.getClass().toString();
                break;
            }
        }
    }
}
