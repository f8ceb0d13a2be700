/*
 * Acts as one entry point that loads and shows full-screen ads through whichever controller the
 * module settings select. showAd and launchPermissionRequest check AppContext.module.isAllowed()
 * before doing any work. Loading goes through fetchAd or showAd with a ScopedSource built by
 * newLoadRequest or createRequest. Showing goes through launchPermissionRequest and
 * showAdOnActivity, which wrap the caller's ControllerCenter in a CallbackAdapter so the outcome
 * reaches it. Settings are fetched again on every call, so a change in mode or adKey applies from
 * the next request on.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Shared ad loader. Provider 1 in the settings routes through InterstitialAdController, provider 2 through
 * AppOpenAdManager, and any other value takes the fallback branches.
 */
public final class InterstitialAdManager extends AdLoaderBase implements PermissionLauncher {

    /**
     * Created when the class loads; getInstance returns this same object.
     */
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    /**
     * Uses the configured provider's readiness only when a key is given. A null key or any other
     * provider asks InterstitialAdController whether it has a cached ad.
     */
    @Override
    public final boolean isReady(AdUnit adKey) {
        BaseAppModule module = AppContext.module;
        
        if (module.getSettings().mode == 1) {
            if (adKey != null) {
                return InterstitialAdController.getInstance().isReady(adKey);
            }
        } else if (module.getSettings().mode == 2) {
            if (adKey != null) {
                return AppOpenAdManager.instance.isReady(adKey);
            }
        }

        // Example: mode 2 with key k asks AppOpenAdManager about k, while mode 2 with a null key,
        // or mode 3 with k, ends here instead.
        return InterstitialAdController.getInstance().hasCachedAd();
    }

    @Override
    public final void fetchAd(final Context context, final AdLoadRequest request, final ClientListener listener) {
        // The request must be a ScopedSource, as built by newLoadRequest or createRequest; any
        // other type throws ClassCastException.
        ScopedSource adkScope = (ScopedSource) request;
        // Only a null listener is accepted here.
        if (listener != null) {
            throw new ClassCastException();
        }
        showAd(context, adkScope);
    }

    /**
     * Starts a load with the request's own key and reload flag; the settings' adKey only decides
     * whether a provider branch is taken.
     */
    public final void showAd(final Context context, final ScopedSource adkScope) {
        BaseAppModule module = AppContext.module;
        // Nothing is loaded while the module disallows ads.
        if (!module.isAllowed()) {
            return;
        }

        // Mode 1 or 2 with a null settings adKey skips both provider branches and reaches the last
        // branch, which starts no load.
        if (module.getSettings().mode == 1 && module.getSettings().adKey != null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {-35, 119, 81, 22, -89, -46, -3, 94, -12, 118, 68, 23, -100, -3, -19, 27, -22, 106};
            byte[] mask = {-104, 25, 37, 115, -43, -109, -103, 126};
            int index = 0;
            int maskIndex = 0;
            while (index < 18) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            AdUnit adKey = adkScope.adKey;
            boolean reload = adkScope.reload;
            InterstitialLoadListener listener = new InterstitialLoadListener(this, context);
            // The two controller calls differ only in the method used; the key, the true flag and
            // the listener are the same in both.
            if (reload) {
                InterstitialAdController.getInstance().loadAdInternal(context, adKey, true, listener);
            } else {
                InterstitialAdController.getInstance().loadAdUncached(context, adKey, true, listener);
            }
        } else if (module.getSettings().mode == 2 && module.getSettings().adKey != null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {58, 85, -7, -115, 101, -11, -72, 118, 19, 84, -20, -116, 86, -60, -84, 25, 15, 94, -29, -87,
                    115};
            byte[] mask = {127, 59, -115, -24, 23, -76, -36, 86};
            int index = 0;
            int maskIndex = 0;
            while (index < 21) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            AdUnit adKey = adkScope.adKey;
            boolean reload = adkScope.reload;
            AppEventReporter reporter = new AppEventReporter(this, context);
            // Provider 2 reports load results through an AppEventReporter, not through
            // InterstitialLoadListener.
            if (reload) {
                AppOpenAdManager.instance.requestAd(context, adKey, true, reporter);
            } else {
                AppOpenAdManager.instance.load(context, adKey, true, reporter);
            }
        } else {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {-47, -117, -84, -48, 56, -21, 90, -107, -8, -118, -71, -47, 106, -60, 81, -63, -4, -116, -74,
                    -46};
            byte[] mask = {-108, -27, -40, -75, 74, -86, 62, -75};
            int index = 0;
            int maskIndex = 0;
            while (index < 20) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
        }
    }

    @Override
    public final BidConfig getConfig() {
        // Returns the settings object that the module currently supplies, which is the same source
        // every mode check here reads.
        return AppContext.module.getSettings();
    }

    @Override
    public final int getAdType() {
        return 0;
    }

    @Override
    public final void launchPermissionRequest(final ComponentActivity owner, final boolean reload, final ControllerCenter controller) {
        BaseAppModule module = AppContext.module;
        // params always carries the settings' adKey, never a key from the caller, together with
        // the reload flag.
        final ShowRequest params = new ShowRequest(module.getSettings().adKey, reload);
        if (!module.isAllowed()) {
            // When ads are disallowed, the controller gets a false result at once, so it is not
            // left waiting for one.
            controller.deliverResult(false);
        } else if (module.getSettings().mode == 1 && module.getSettings().adKey != null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {-76, -18, -92, 68, -117, 91, -92, 53, -99, -13, -72, 78, -114, 95, -82, 97, -108, -14, -103,
                    79, -115, 127, -78, 102, -47, -59, -98, 117, -68, 72, -97, 92, -65, -44, -107, 115, -86, 69, -127,
                    81};
            byte[] mask = {-15, -128, -48, 33, -7, 26, -64, 21};
            int index = 0;
            int maskIndex = 0;
            while (index < 40) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            // Provider 1 reuses the key-selection path in showAdOnActivity.
            showAdOnActivity(owner, params, controller);
        } else if (module.getSettings().mode == 2 && module.getSettings().adKey != null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {23, -100, -118, -71, -45, 118, -55, 66, 33, -102, -111, -85, -28, 89, -39, 7, 32, -67, -114,
                    -71, -49, 118, -55, 66, 23, -68, -86, -103, -13, 104, -30, 50, 23, -68, -95, -99, -27};
            byte[] mask = {82, -14, -2, -36, -95, 55, -83, 98};
            int index = 0;
            int maskIndex = 0;
            while (index < 37) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            AppOpenAdManager manager = AppOpenAdManager.instance;
            AdUnit adKey = params.unit;
            String placement = params.placement;
            int count = params.showMode;
            // Wraps the controller so the show result reaches it, with the same second argument 3
            // that showAdOnActivity uses.
            CallbackAdapter callback = new CallbackAdapter(controller, 3);
            manager.getClass();
            // These are the values the two-argument ShowRequest constructor put into params; they
            // are copied unchanged into the new request.
            int mode = params.mode;
            boolean forceReload = params.immersive;
            Dialog dialog = params.dialog;
            long timeoutMs = params.delayMillis;
            // The request ignores the app-open configuration (overrideConfig), as a user-started show.
            ShowRequest request = new ShowRequest(adKey, placement, dialog, timeoutMs, mode, forceReload, count, true);
            manager.showAdOrFetch(owner, request, callback);
        } else {
            // Decodes an obfuscated string; the result is not used.
            byte[] encoded = {-111, 125, -41, -15, 33, 105, 83, 124, -89, 123, -52, -29, 22, 70, 67, 57, -90, 92, -45, -15,
                    61, 105, 83};
            byte[] mask = {-44, 19, -93, -108, 83, 40, 55, 92};
            int index = 0;
            int maskIndex = 0;
            while (index < 23) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);

            // A null current key or an unknown provider still goes through InterstitialAdController via
            // showAdOnActivity.
            showAdOnActivity(owner, params, controller);
        }
    }

    @Override
    public final AdLoadRequest newLoadRequest(final AdUnit adKey) {
        // Builds a load request for the given key whose second flag is false; createRequest
        // differs only by setting it true.
        return new ScopedSource(adKey, false, true);
    }

    public final boolean isLoggedIn() {
        BaseAppModule module = AppContext.module;
        // Logged in means the settings hold an adKey whose unit id for 1 is neither null nor
        // empty, as TextUtils.isEmpty decides.
        return module.getSettings().adKey != null && !TextUtils.isEmpty(module.getSettings().adKey.getUnitId(1));
    }

    public static synchronized InterstitialAdManager getInstance() {
        return instance;
    }

    @Override
    public final AdLoadRequest createRequest(final AdUnit adKey, final boolean b) {
        // The boolean parameter is not read, so every request from here has both flags true.
        return new ScopedSource(adKey, true, true);
    }

    /**
     * The caller's adKey is never used. The key order is: currentKey when logged in, else
     * defaultKey if ready, else null if InterstitialAdController is ready for null, else defaultKey anyway.
     * Every request copies the caller's placement, dialog, timeout, mode, forceReload and count.
     */
    public final void showAdOnActivity(final ComponentActivity activity, final ShowRequest adLoadParams, final ControllerCenter controllerCenter) {
        // One adapter serves whichever branch runs below, and each branch makes exactly one
        // showAdOrFetch call with it.
        final CallbackAdapter callback = new CallbackAdapter(controllerCenter, 3);
        if (isLoggedIn()) {
            final InterstitialAdController instance = InterstitialAdController.getInstance();
            final AdUnit currentKey = AppContext.module.getSettings().adKey;
            final String placement = adLoadParams.placement;
            final int count = adLoadParams.showMode;
            instance.getClass();
            final Dialog dialog = adLoadParams.dialog;
            final long timeoutMs = adLoadParams.delayMillis;
            final int mode = adLoadParams.mode;
            final boolean forceReload = adLoadParams.immersive;
            // The request is built with the same trailing true as the provider-2 request in
            // launchPermissionRequest.
            instance.showAdOrFetch(activity, new ShowRequest(currentKey, placement, dialog, timeoutMs, mode, forceReload, count, true), callback);
        } else {
            final InterstitialAdController instance = InterstitialAdController.getInstance();
            final String placement = adLoadParams.placement;
            final int count = adLoadParams.showMode;
            // The default key's readiness is checked first; the null-key probe below runs only
            // when the default key is not ready.
            final boolean defaultReady = instance.isReady(instance.getConfig().defaultKey);
            final Dialog dialog = adLoadParams.dialog;
            final long timeoutMs = adLoadParams.delayMillis;
            final int mode = adLoadParams.mode;
            final boolean forceReload = adLoadParams.immersive;
            if (defaultReady) {
                final AdUnit defaultKey = instance.getConfig().defaultKey;
                instance.showAdOrFetch(activity, new ShowRequest(defaultKey, placement, dialog, timeoutMs, mode, forceReload, count, true), callback);
            }
            else {
                instance.getConfig().getClass();
                if (instance.isReady(null)) {
                    instance.getConfig().getClass();
                    instance.showAdOrFetch(activity, new ShowRequest(null, placement, dialog, timeoutMs, mode, forceReload, count, true), callback);
                } else {
                    final AdUnit defaultKey2 = instance.getConfig().defaultKey;
                    instance.showAdOrFetch(activity, new ShowRequest(defaultKey2, placement, dialog, timeoutMs, mode, forceReload, count, true), callback);
                }
            }
        }
    }

    /**
     * A full-screen ad that provider 2 just loaded (AppEventReporter) is shown at once as placement,
     * the way AppOpenAdManager shows its own loads.
     */
    public final void handleEvent(final Context context, final ExtendedKlListener ad, final String placement) {
        // The ad must be an AppOpenAdAdapter, or the cast throws ClassCastException.
        AppOpenAdManager.instance.show(context, (AppOpenAdAdapter) ad, placement);
    }
}
