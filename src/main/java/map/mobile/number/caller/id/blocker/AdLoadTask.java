/*
 * Runs one of six deferred ad actions chosen by kind, reading its inputs from five untyped slots
 * whose types depend on that kind. Kinds 0 and 1 build an ad request on the calling thread, then
 * post an AdLoadTask2 to the main thread to load it. Kind 2 calls a reflected method and passes a
 * dynamic proxy as its callback. Kind 4 reports a ready banner and shows a cached one in its
 * container. Any kind above 4 builds a banner request, with an optional timeout and extras, and
 * loads it into an AdView. Callers must fill each slot with the exact type its branch casts to, or
 * run throws ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.ui.view.WebViewAPI;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;

public final class AdLoadTask implements Runnable {

    /**
     * Selects the branch in run: 0 to 4 pick a case, and any other value falls to default.
     */
    public final int kind;

    /**
     * The five slots hold a different type under each kind, for example a manager, a request
     * holder, a WeakReference, a listener and a Context under kind 0.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public AdLoadTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
    }

    @Override
    public final void run() {
        Object builder;
        Object request;
        int i = this.kind;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        Object obj3 = this.tertiary;
        Object obj4 = this.quaternary;
        Object obj5 = this.quinary;
        switch (i) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                // getClass() here works only as a null check: it throws NullPointerException if
                // the manager is null.
                appOpenAdManager.getClass();
                Context context = AppContext.instance.getAppContext();
                AdRequestImpl adRequestImpl = (AdRequestImpl) obj2;
                // overrideConfig picks the test pair, for example true gives TEST_APP_OPEN_ID with
                // TEST_APP_OPEN_KEY and false gives APP_OPEN_ID with APP_OPEN_KEY.
                AdManagerAdRequest.Builder buildAdRequest = NumberLookupUtil.buildAdRequest(context, adRequestImpl.unit.getValue(1), adRequestImpl.overrideConfig ? AdConstants.TEST_APP_OPEN_ID : AdConstants.APP_OPEN_ID, adRequestImpl.overrideConfig ? AdConstants.TEST_APP_OPEN_KEY : AdConstants.APP_OPEN_KEY);
                // The trailing 0 selects the app-open path of AdLoadTask2, while the interstitial
                // case passes 2.
                AppTaskExecutor.getInstance().postToMainThread(new AdLoadTask2(appOpenAdManager, buildAdRequest, adRequestImpl, (WeakReference) obj3, (AppEventReporter) obj4, (Context) obj5, 0));
                return;
            // The interstitial load: same flow as case 0 with its own ids and keys and a null check on
            // the manager; AdLoadTask2 step 2 loads it.
            case 1:
                InterstitialAdController bannerManager = (InterstitialAdController) obj;
                bannerManager.getClass();
                Context context2 = AppContext.instance.getAppContext();
                ScopedSource bannerRequest = (ScopedSource) obj2;
                AdManagerAdRequest.Builder buildAdRequest2 = NumberLookupUtil.buildAdRequest(context2, bannerRequest.adKey.getValue(1), bannerRequest.reload ? AdConstants.TEST_BANNER_ID : AdConstants.BANNER_ID, bannerRequest.reload ? AdConstants.TEST_BANNER_KEY : AdConstants.BANNER_KEY);
                AppTaskExecutor.getInstance().postToMainThread(new AdLoadTask2(bannerManager, buildAdRequest2, bannerRequest, (WeakReference) obj3, (ClientListener) obj4, (Context) obj5, 2));
                return;
            case 2:
                ReflectiveInvoker methodInvoker = (ReflectiveInvoker) obj;
                Object argsHolder = obj2;
                List list = (List) obj3;
                ValueCallbackWrapper valueCallbackWrapper = (ValueCallbackWrapper) obj4;
                LinkedHashMap linkedHashMap = (LinkedHashMap) obj5;
                // When CrashGuard has disabled ReflectiveInvoker, the whole branch is skipped and
                // no callback fires.
                if (!CrashGuard.isDisabled(ReflectiveInvoker.class)) {
                    try {
                        Objects2.checkParameterNotNull(methodInvoker, "this$0");
                        Class cls = methodInvoker.proxyInterface;
                        request = methodInvoker.createArgs(argsHolder, list);
                        // If no arguments can be built, the callback gets false at once and the
                        // reflective call is never made.
                        if (request == null) {
                            valueCallbackWrapper.onValue(false);
                            return;
                        }
                        ClassLoader classLoader = cls.getClassLoader();
                        Class[] clsArr = {cls};
                        Object[] r5 = {list, linkedHashMap, valueCallbackWrapper};
                        // The proxy implements proxyInterface, and its ProxyHandler (kind 3) holds
                        // the list, the map and the callback, so replies to the reflected method
                        // reach the callback.
                        Object newProxyInstance = Proxy.newProxyInstance(classLoader, clsArr, new ProxyHandler(methodInvoker, r5, 3));
                        Class cls2 = methodInvoker.targetClass;
                        Method method = methodInvoker.method;
                        // The receiver is read under its own CrashGuard, so a disabled or failing
                        // read gives a null receiver instead of ending the call.
                        if (CrashGuard.isDisabled(methodInvoker)) {
                            builder = null;
                        } else {
                            try {
                                builder = methodInvoker.receiver;
                            } catch (Throwable th2) {
                                CrashGuard.report(methodInvoker, th2);
                                builder = null;
                            }
                        }
                        // Calls targetClass.method on the receiver with the built arguments and
                        // the proxy.
                        CoordinateConverter.invoke(cls2, method, builder, request, newProxyInstance);
                        return;
                    } catch (Throwable th3) {
                        CrashGuard.report(ReflectiveInvoker.class, th3);
                        return;
                    }
                }
                return;
            case 3:
                VungleWebClient.c((WebViewAPI.MraidDelegate) obj, (String) obj2, obj3, (VungleWebClient) obj4, (WebView) obj5);
                return;
            case 4:
                BannerAdManager bannerAdManager = (BannerAdManager) obj;
                String str = (String) obj2;
                // onAdReady fires only when a callback is registered under this id. The AdView is
                // still placed either way.
                if (bannerAdManager.getCallbackById(str) != null) {
                    AdView adView = (AdView) obj3;
                    AdViewHolder adViewHolder = new AdViewHolder(adView);
                    System.currentTimeMillis();
                    ((AdEventListener2) bannerAdManager.getCallbackById(str)).onAdReady(adViewHolder);
                }
                // The container is made visible before the cached holder in the fifth slot is
                // shown in it.
                ViewGroup viewGroup = (ViewGroup) obj4;
                // isShown is also false when an ancestor is hidden, and this
                // call does not change that.
                if (!viewGroup.isShown()) {
                    viewGroup.setVisibility(View.VISIBLE);
                }
                bannerAdManager.showCachedAd(viewGroup, (AdViewHolder) obj5);
                return;
            default:
                BannerAdManager bannerAdManager2 = (BannerAdManager) obj;
                bannerAdManager2.getClass();
                AdManagerAdRequest.Builder builder2 = (AdManagerAdRequest.Builder) obj3;
                RequestOptions extraParams = (RequestOptions) obj2;
                // With options present, a zero timeout keeps the builder's own timeout and an
                // empty bundle adds no AdMob extras. For example, timeoutMillis 5000 sets a 5 s
                // HTTP timeout.
                if (extraParams != null) {
                    int i2 = extraParams.timeoutMillis;
                    if (i2 != 0) {
                        builder2.setHttpTimeoutMillis(i2);
                    }
                    Bundle bundle = extraParams.extras;
                    if (bundle != null && !bundle.isEmpty()) {
                        builder2.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    }
                    // From here, obj no longer holds the manager: it holds the built request that
                    // loadAd receives.
                    obj = builder2.build();
                } else {
                    obj = null;
                }
                // This is reached only when extraParams was null. The request then gets a fixed
                // 60000 ms (60 s) timeout and no extras.
                if (obj == null) {
                    // getClass() only null-checks the config.
                    bannerAdManager2.getConfig().getClass();
                    builder2.setHttpTimeoutMillis(60000);
                    obj = builder2.build();
                }
                byte[] bArr = {-44, 74, -95, -33, -68, -113, -67, -110, -35, 87, -126, -62, -67, -127, -67, -102, -47, 66, -6, -101, -110, -127, -78, -104, -5, 74, -82, -35, -105, -119, -3, -107, -53, 102, -81, -41, -110, -113, -93, -113, -47, 71, -84, -34, -65, -118, -5, -43, -104, 24, -32};
                byte[] bArr2 = {-72, 37, -64, -69, -2, -18, -45, -4};
                int i3 = 0;
                for (int i4 = 0; i4 < 51; i4++) {
                    if (i3 >= 8) {
                        i3 = 0;
                    }
                    bArr[i4] = (byte) (bArr[i4] ^ bArr2[i3]);
                    i3++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bArr, charset);
                ((AdConfig4) obj4).refresh();
                ((AdView) obj5).loadAd((AdManagerAdRequest) obj);
                return;
        }
    }
}
