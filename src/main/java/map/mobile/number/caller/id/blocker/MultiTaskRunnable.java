/*
 * Packs up to three objects and an int selector into one Runnable so many small deferred tasks can
 * share a class. run() casts first, second and third to the types its case expects and forwards
 * them to SDK helpers, listeners or app managers. Some cases parse or decrypt data and hand the
 * results back on the main thread. Case 10 chains into case 11 by posting a new instance, so
 * loaded items are delivered on the main thread after the background work. The second constructor
 * fixes taskKind at 5 and drops its dispatcher argument.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.room.RoomDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.LogEntry;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.logging.Logger;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Picks the branch in run(); values outside 0 to 19 reach the banner branch.
     */
    public final int taskKind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(Object first, Object second, Object third, int taskKind) {
        this.taskKind = taskKind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The dispatcher argument is not kept; only the scheduler, transport context and event are
     * stored for case 5.
     */
    public MultiTaskRunnable(EventScheduler scheduler, TransportContext job, com.facebook.x unusedDispatcher, EventInternal eventData) {
        this.taskKind = 5;
        this.first = scheduler;
        this.second = job;
        this.third = eventData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Each case casts the fields without checks, so a wrong pairing fails with
        // ClassCastException when the task runs, not when it is built.
        switch (taskKind) {
            case 0: {
                AppContext context = (AppContext) first;
                // The callback is stored on the context before the settings check, so it is kept
                // even when initialize is not called.
                InitCallback callback = context.pendingCallback = new InitCallback((InitListener) third, 1);
                // With no settings nothing is initialized. With settings, initialize runs when
                // they are disabled or the app is not ready, and is skipped only when both are
                // true.
                if (context.getSettings() != null) {
                    boolean enabled = context.getSettings().isEnabled();
                    LocatorApp app = (LocatorApp) second;
                    if (!enabled || !AppStateChecker.isReady(app)) {
                        context.initialize(app, null, callback);
                    }
                }
                break;
            }
            case 1: {
                Sdk.SDKError.Reason reason = (Sdk.SDKError.Reason) first;
                String message = (String) second;
                LogEntry entry = (LogEntry) third;
                // Cases 1 to 4, 9, 14, 15 and 17 to 19 only unpack their arguments and forward
                // them to an SDK helper, so any threading or error handling lives in that helper.
                AnalyticsClient.d(reason, message, entry);
                break;
            }
            case 2: {
                AssetDownloader downloader = (AssetDownloader) second;
                AssetDownloadListener listener = (AssetDownloadListener) third;
                AssetDownloader.a((DownloadRequest) first, downloader, listener);
                break;
            }
            case 3: {
                BiConsumer consumer = (BiConsumer) first;
                String input = (String) second;
                FetchResult result = (FetchResult) third;
                // Calls the consumer with the string and the fetch result on whichever thread runs
                // this task.
                consumer.accept(input, result);
                break;
            }
            case 4: {
                DefaultAdLoader loader = (DefaultAdLoader) first;
                Placement placement = (Placement) second;
                Response response = (Response) third;
                DefaultAdLoader$fetchAdMetadata$1.b(loader, placement, response);
                break;
            }
            case 5: {
                EventScheduler scheduler = (EventScheduler) first;
                TransportContext job = (TransportContext) second;
                // The backend name taken from the transport context is the key for the registry
                // lookup below.
                String backendName = job.getBackendName();
                EventInternal eventData = (EventInternal) third;
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend only logs a warning and the event is not scheduled;
                    // nothing is thrown to the caller.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        // The backend decorates the event first, and the decorated copy, not the
                        // original, is handed to the executor.
                        EventInternal payload = backend.decorate(eventData);
                        java.util.concurrent.Executor executor = scheduler.executor;
                        ScheduleTask task = new ScheduleTask(scheduler, job, payload, 1);
                        executor.execute(task);
                    }
                } catch (Exception exception) {
                    // Any exception from lookup, decoration or submission is logged by message
                    // only, so run() returns normally.
                    logger.warning("Error scheduling event " + exception.getMessage());
                }
                break;
            }
            case 6: {
                IntentHandler handler = (IntentHandler) first;
                Intent intent = (Intent) second;
                TaskCompletionSource task = (TaskCompletionSource) third;
                // The finally block completes the task with null even if handle throws; the
                // exception still leaves run() after the result is set.
                try {
                    handler.handle(intent);
                } finally {
                    task.setResult(null);
                }
                break;
            }
            case 7: {
                ReflectiveInvoker invoker = (ReflectiveInvoker) first;
                ProductType params = (ProductType) second;
                Runnable listener = (Runnable) third;
                // When crash reporting has suppressed ReflectiveInvoker, the whole case does
                // nothing and the listener is never called.
                if (!CrashGuard.isSuppressed(ReflectiveInvoker.class)) {
                    try {
                        Objects2.checkParameterNotNull(invoker, "");
                        Class proxyInterface = invoker.proxyInterface;
                        try {
                            // A dynamic proxy implements proxyInterface at run time and routes its
                            // calls to ProxyHandler, which holds the invoker, params and listener.
                            Object proxy = Proxy.newProxyInstance(
                                    proxyInterface.getClassLoader(),
                                    new Class[]{proxyInterface},
                                    new ProxyHandler(invoker, params, listener)
                            );
                            // The receiver is null when the invoker itself is suppressed, so the
                            // reflective call is then made with a null target.
                            CoordinateConverter.invoke(
                                    invoker.targetClass,
                                    invoker.method,
                                    CrashGuard.isSuppressed(invoker) ? null : invoker.receiver,
                                    params.arg,
                                    proxy
                            );
                        } catch (Throwable throwable) {
                            // Failures are reported to CrashGuard rather than rethrown, so a
                            // broken reflective call leaves the listener unnotified.
                            CrashGuard.report(ReflectiveInvoker.class, throwable);
                        }
                    } catch (Throwable t) {
                        CrashGuard.report(ReflectiveInvoker.class, t);
                    }
                }
                break;
            }
            case 8: {
                ReflectiveInvoker invoker = (ReflectiveInvoker) first;
                ProductType params = (ProductType) second;
                Listener listener = (Listener) third;
                if (!CrashGuard.isSuppressed(ReflectiveInvoker.class)) {
                    try {
                        Objects2.checkParameterNotNull(invoker, "");
                        Class proxyInterface = invoker.proxyInterface;
                        try {
                            Class implClass = invoker.implClass;
                            Object callbackArgument = null;
                            // The argument is built in three steps: factory instance, then create
                            // with params.arg, then result. A null at any step leaves
                            // callbackArgument null. For example, if the factory method returns
                            // null, create is never called and the listener gets the empty result
                            // below.
                            if (!CrashGuard.isSuppressed(invoker)) {
                                // A failure while building the argument is reported and treated as no result
                                try {
                                    Object implInstance = CoordinateConverter.invoke(invoker.factoryOwner, invoker.factoryMethod, null);
                                    Object createdResult = null;
                                    if (implInstance != null) {
                                        createdResult = CoordinateConverter.invoke(implClass, invoker.createMethod, implInstance, params.arg);
                                    }
                                    callbackArgument = createdResult;
                                    if (createdResult != null) {
                                        callbackArgument = CoordinateConverter.invoke(implClass, invoker.resultMethod, createdResult);
                                    }
                                } catch (Throwable throwable) {
                                    CrashGuard.report(invoker, throwable);
                                    callbackArgument = null;
                                }
                            }
                            // A suppressed invoker also lands here, because callbackArgument stays
                            // null when the block above is skipped.
                            if (callbackArgument == null) {
                                // The fallback result carries params, false and two empty maps, so
                                // the listener is always told something when the argument cannot
                                // be built.
                                listener.dispatch(new PurchaseQueryResult(params, false, java.util.Collections.EMPTY_MAP, java.util.Collections.EMPTY_MAP));
                            } else {
                                // The handler gets params and listener in an array together with
                                // mode 3, which selects how ProxyHandler treats the callback.
                                ProxyHandler handler = new ProxyHandler(invoker, new Object[]{params, listener}, 3);
                                Object proxy = Proxy.newProxyInstance(
                                        proxyInterface.getClassLoader(),
                                        new Class[]{proxyInterface},
                                        handler
                                );
                                // Passes the built argument and the proxy to callbackMethod; the
                                // proxy is what later reports back to the listener.
                                CoordinateConverter.invoke(
                                        invoker.targetClass,
                                        invoker.callbackMethod,
                                        CrashGuard.isSuppressed(invoker) ? null : invoker.receiver,
                                        callbackArgument,
                                        proxy
                                );
                            }
                        } catch (Throwable throwable) {
                            CrashGuard.report(ReflectiveInvoker.class, throwable);
                        }
                    } catch (Throwable t) {
                        CrashGuard.report(ReflectiveInvoker.class, t);
                    }
                }
                break;
            }
            case 9: {
                UnityAds.UnityAdsLoadError error = (UnityAds.UnityAdsLoadError) second;
                String message = (String) third;
                LoadOperationState.b((LoadOperationState) first, error, message);
                break;
            }
            case 10: {
                AppRunner runner = (AppRunner) first;
                PrefsKeys result = (PrefsKeys) second;
                ResultCallback6 callback = (ResultCallback6) third;
                // Empty buffers passed to the decoder; its return value is discarded in both calls
                // in this case.
                byte[] cache = new byte[0];
                byte[] mKey = new byte[0];
                runner.getClass();
                StringDecoder.decode(cache, mKey);

                // A null result marks the runner's state as 2 and completes at once, with no items
                // delivered.
                if (result == null) {
                    runner.state.set(2);
                    callback.onComplete();
                } else {
                    String payload = "";
                    try {
                        // Reads the stored value under the runner's key, then decrypts it with
                        // CryptoUtils.KEY.
                        String encryptedPayload = Objects2.getStringPref(result, runner.prefKey);
                        StringDecoder.decode(cache, mKey);
                        // Any failure in reading or decrypting falls back to an empty payload, so
                        // parseItems still runs and produces whatever it yields for empty input.
                        payload = CryptoUtils.decrypt(encryptedPayload, CryptoUtils.KEY);
                    } catch (Exception e) {
                        e.printStackTrace();
                        payload = "";
                    }
                    // Parsing happens on the current thread; only the delivery below moves to the
                    // main thread.
                    ArrayList<LocationFields> items = runner.parseItems(payload, result);
                    DeferredTask task2 = new DeferredTask(runner, result, callback, 0);
                    // Posts a case-11 task so the callback sees the items on the main thread, with
                    // the deferred task finished right after.
                    AppTaskExecutor.getInstance().postToMainThread(new MultiTaskRunnable(callback, items, task2, 11));
                }
                break;
            }
            case 11: {
                ResultCallback6 callback = (ResultCallback6) first;
                ArrayList items = (ArrayList<LocationFields>) second;
                // Items are delivered before the deferred task is finished, so anything waiting on
                // that task sees the callback as already run.
                callback.onItemsLoaded(items);
                DeferredTask deferredTask = (DeferredTask) third;
                RemoteConfigFetcher.finishTask(deferredTask);
                break;
            }
            case 12: {
                RoomDatabase.QueryCallback database = (RoomDatabase.QueryCallback) first;
                String sql = (String) second;
                Object[] bindArgs = (Object[]) third;
                // Case 12 wraps the bind-argument array in a fixed-size list view, while case 13
                // passes its ArrayList as is; the callback gets the same kind of list either way.
                database.onQuery(sql, java.util.Arrays.asList(bindArgs));
                break;
            }
            case 13: {
                RoomDatabase.QueryCallback database = (RoomDatabase.QueryCallback) first;
                String sql = (String) second;
                ArrayList bindArgs = (ArrayList) third;
                database.onQuery(sql, bindArgs);
                break;
            }
            case 14: {
                UnityAds.UnityAdsInitializationError error = (UnityAds.UnityAdsInitializationError) second;
                String message = (String) third;
                SdkProperties.a((IUnityAdsInitializationListener) first, error, message);
                break;
            }
            case 15: {
                IUnityAdsShowListener listener = (IUnityAdsShowListener) first;
                String placementId = (String) second;
                Throwable throwable = (Throwable) third;
                UnityAds.a(listener, placementId, throwable);
                break;
            }
            case 16: {
                UpdateConfigManager manager = (UpdateConfigManager) first;
                String payload = (String) second;
                AppHelper callback = (AppHelper) third;
                try {
                    // Locking on the manager keeps concurrent parses from interleaving their
                    // writes to manager.config.
                    synchronized (manager) {
                        byte[] cache = new byte[0];
                        byte[] mKey = new byte[0];

                        RequestParams2 config = new RequestParams2();
                        // The fresh config replaces the old one before parsing, so a parse failure
                        // leaves these defaults, possibly partly filled, rather than the previous
                        // values.
                        manager.config = config;
                        config.firstFlag = false; // firstFlag
                        config.secondFlag = false; // secondFlag
                        // thirdFlag defaults to true and is overwritten only when its key is
                        // present, because optBoolean on a missing key would return false.
                        config.thirdFlag = true; // thirdFlag
                        // count keeps -1 when its key is missing or not numeric. For example, a
                        // payload of "{}" yields firstFlag false, thirdFlag true, count -1 and
                        // empty strings.
                        config.count = -1; // count
                        config.fourthFlag = false; // fourthFlag

                        ArrayList items = new ArrayList();
                        // Invalid JSON throws here and goes to the failure callback with config
                        // already reset to defaults.
                        JSONObject json = new JSONObject(payload);
                        manager.config.firstFlag = json.optBoolean(StringDecoder.decode(cache, mKey));
                        manager.config.secondFlag = json.optBoolean(StringDecoder.decode(cache, mKey));
                        if (json.has(StringDecoder.decode(cache, mKey))) {
                            manager.config.thirdFlag = json.optBoolean(StringDecoder.decode(cache, mKey));
                        }
                        manager.config.count = json.optInt(StringDecoder.decode(cache, mKey), -1);
                        manager.config.fourthFlag = json.optBoolean(StringDecoder.decode(cache, mKey));
                        manager.config.title = json.optString(StringDecoder.decode(cache, mKey));
                        manager.config.code = json.optInt(StringDecoder.decode(cache, mKey));
                        manager.config.detail = json.optString(StringDecoder.decode(cache, mKey));
                        manager.config.subtitle = json.optString(StringDecoder.decode(cache, mKey));
                        manager.config.message = json.optString(StringDecoder.decode(cache, mKey));
                        manager.config.label = json.optString(StringDecoder.decode(cache, mKey));
                        manager.config.footer = json.optString(StringDecoder.decode(cache, mKey));
                        manager.config.hint = json.optString(StringDecoder.decode(cache, mKey));
                        // A missing or non-array entry leaves items empty. A non-object element
                        // makes getJSONObject throw, which abandons the parse, so config.items is
                        // not assigned.
                        JSONArray array = json.optJSONArray(StringDecoder.decode(cache, mKey));
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                LocationFields item = new LocationFields();
                                // Fields are preset to empty strings, and optString also returns
                                // an empty string for a missing key, so no field of a parsed item
                                // ends up null.
                                item.userId = "";
                                item.token = "";
                                item.code = "";
                                item.userName = "";
                                item.avatarColor = "";
                                JSONObject obj = array.getJSONObject(i);
                                item.userId = obj.optString(StringDecoder.decode(cache, mKey));
                                item.token = obj.optString(StringDecoder.decode(cache, mKey));
                                item.code = obj.optString(StringDecoder.decode(cache, mKey));
                                item.userName = obj.optString(StringDecoder.decode(cache, mKey));
                                item.avatarColor = obj.optString(StringDecoder.decode(cache, mKey));
                                items.add(item);
                            }
                        }
                        // Items are attached only after the whole array parses, so callers never
                        // see a partial list on the success path.
                        manager.config.items = items;
                        // Success is posted with code 0 and failure below with code 1, both on the
                        // main thread, so the callback never runs on the parsing thread.
                        AppTaskExecutor.getInstance().postToMainThread(new CallbackRunnable(manager, callback,0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppTaskExecutor.getInstance().postToMainThread(new CallbackRunnable(manager, callback,1));
                }
                break;
            }
            case 17: {
                VungleWebClient client = (VungleWebClient) first;
                WebView webView = (WebView) second;
                String url = (String) third;
                VungleWebClient.b(client, webView, url);
                break;
            }
            case 18: {
                com.unity3d.services.core.webview.WebView webView = (com.unity3d.services.core.webview.WebView) first;
                String javascript = (String) second;
                ValueCallback capturedSuccess = (ValueCallback) third;
                com.unity3d.services.core.webview.WebView.b(webView, javascript, capturedSuccess);
                break;
            }
            case 19: {
                com.mbridge.msdk.config.dynamic.binddata.wrapper.c client = (com.mbridge.msdk.config.dynamic.binddata.wrapper.c) first;
                String action = (String) second;
                Object payload = third;
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a(client, action, payload);
                break;
            }
            // Every taskKind not matched above, including negative values and values over 19,
            // shows the cached banner in the given container and holder.
            default:
                ((BannerAdManager) first).showCachedAd((ViewGroup) second, (AdViewHolder) third);
                break;
        }
    }
}
