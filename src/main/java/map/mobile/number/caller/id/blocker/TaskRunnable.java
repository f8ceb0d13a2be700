/*
 * Runs one deferred job chosen by opcode and casts its four untyped fields differently in each
 * branch. The jobs record ad revenue in preferences, forward ad SDK callbacks and initializations,
 * invoke reflective listeners, update friend dialogs and map entries, classify a clicked button,
 * and build and load banner requests. The constructors store their parameters into the fields in
 * different orders, so what each field holds depends on the constructor as well as on the opcode.
 * Banner loading takes two hops: opcode 12 builds the request, then posts a new instance with
 * opcode 13, which reaches the default branch on the main thread.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mbridge.msdk.MBridgeSDK;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import map.ly.mobile.number.caller.id.blocker.databinding.DialogAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value not listed, such as 13, reaches the default
     * banner-loading branch.
     */
    public final int opcode;
    public final Object fourthArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;

    @Override
    public final void run() {
        switch (opcode) {
            // Records an ad impression's revenue per key in a string preference that keeps a
            // rolling history. Nothing is stored when the key is null or empty, or when the
            // revenue is negative.
            case 0: {
                PermissionRequest request = (PermissionRequest) firstArg;
                String key = (String) secondArg;

                Object value = thirdArg;
                Object context = fourthArg;
                request.getClass();
                AdValue adValue = (AdValue) value;
                // The micro-unit value is divided by 1000, so 2,500 micros gives a revenue of 2.5.
                float revenue = (float) (adValue.getValueMicros() / 1000.0);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adValue.getCurrencyCode();
                if (!TextUtils.isEmpty(key) && !(revenue < 0.0F)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder keyBuilder = new StringBuilder();
                    // The preference key is the decoded prefix followed by the caller's key, so
                    // each key has its own history.
                    String prefKey = keyBuilder.append(prefix).append(key).toString();
                    String stored = Objects2.getStringPref((Context) context, prefKey);
                    // The stored text is parsed into a map from a millisecond timestamp to the
                    // recorded value.
                    HashMap scores = NumberLookupUtil.parseTimedScores(stored);
                    Iterator iterator = scores.entrySet().iterator();

                    // Keep only the values from the last 30 minutes
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        long now = System.currentTimeMillis();
                        long time = (Long) entry.getKey();
                        // Each entry's age is measured against a fresh clock reading: an entry
                        // written 1,900,000 ms ago is removed, and one written 1,700,000 ms ago
                        // stays.
                        if (now - time > 1800000L) {
                            iterator.remove();
                        }
                    }

                    // The new value is keyed by the current time, so a second call in the same
                    // millisecond replaces the first instead of adding to it.
                    scores.put(System.currentTimeMillis(), revenue);
                    StringBuilder builder = new StringBuilder();
                    // Each entry is written as timestamp, a one-character separator, value and a
                    // trailing space; parseTimedScores reads this text back on the next call for
                    // the same key.
                    Iterator entries = scores.entrySet().iterator();

                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        builder.append(entry.getKey());
                        byte[] separator = {-14};
                        byte mask = separator[0];
                        separator[0] = (byte) ((new byte[]{})[0] ^ mask);
                        Charset charset = StandardCharsets.UTF_8;
                        builder.append(new String(separator, charset));
                        builder.append(entry.getValue());
                        builder.append(" ");
                    }

                    // The pruned history replaces the old preference value as a whole.
                    Objects2.saveStringPref((Context) context, prefKey, builder.toString());
                }

                return;
            }
            // Passes a finished asset download to the listener's static handler, with the fields
            // reordered into its parameters: file, listener, request, loader.
            case 1:
                BaseAdLoader$assetDownloadListener$1.a((File) firstArg, (BaseAdLoader$assetDownloadListener$1) thirdArg, (DownloadRequest) secondArg, (BaseAdLoader) fourthArg);
                return;
            // Passes a failed asset download, with its DownloadError, to the listener's static
            // error handler.
            case 2:
                BaseAdLoader$assetDownloadListener$1.c((DownloadRequest) firstArg, (BaseAdLoader) thirdArg, (BaseAdLoader$assetDownloadListener$1) secondArg, (AssetDownloadListener.DownloadError) fourthArg);
                return;
            // Calls a reflected method and hands it a dynamically created listener whose handler
            // holds the completion runnable. The branch is skipped while CrashGuard reports
            // ReflectiveInvoker as disabled. Every throwable is reported to CrashGuard instead of
            // propagating.
            case 3: {
                ReflectiveInvoker proxy = (ReflectiveInvoker) firstArg;

                Runnable completion = (Runnable) thirdArg;
                Object requestData = secondArg;
                ArrayList items = (ArrayList) fourthArg;
                if (!CrashGuard.isDisabled(ReflectiveInvoker.class)) {
                    guarded:
                    {
                        try {
                            Objects2.checkParameterNotNull(proxy, "");
                        } catch (Throwable error) {
                            CrashGuard.reportError(ReflectiveInvoker.class, error);
                            // Leaving the labeled block skips the proxy and the invocation when
                            // the null check on the invoker fails.
                            break guarded;
                        }

                        Class proxyInterface = proxy.proxyInterface;

                        try {
                            // The proxy implements only proxyInterface and is loaded by that
                            // interface's class loader; its handler gets the invoker and the
                            // completion with mode 0.
                            Object listener = Proxy.newProxyInstance(proxyInterface.getClassLoader(), new Class[]{proxyInterface}, new ProxyHandler(proxy, completion, 0));
                            Object args = proxy.createArgs(requestData, items);
                            Class targetClass = proxy.targetClass;
                            Method method = proxy.method;
                            Object target = null;
                            // The receiver is read only while CrashGuard has not disabled this
                            // invoker instance; otherwise target stays null when the method is
                            // invoked.
                            if (!CrashGuard.isDisabled(proxy)) {
                                try {
                                    target = proxy.receiver;
                                } catch (Throwable error) {
                                    CrashGuard.reportError(proxy, error);
                                }
                            }

                            CoordinateConverter.invoke(targetClass, method, target, args, listener);
                        } catch (Throwable error) {
                            CrashGuard.reportError(ReflectiveInvoker.class, error);
                        }
                    }
                }

                return;
            }
            // Same flow as opcode 3, with these differences: the completion must be non-null, it
            // reaches the handler wrapped in a one-element array with mode 1, and the call is
            // skipped when createArgs returns null. The receiver comes from getTarget instead of
            // the guarded field read.
            case 4: {
                ReflectiveInvoker proxy = (ReflectiveInvoker) firstArg;

                Runnable completion = (Runnable) thirdArg;
                Object requestData = secondArg;
                ArrayList items = (ArrayList) fourthArg;
                if (!CrashGuard.isDisabled(ReflectiveInvoker.class)) {
                    guarded:
                    {
                        try {
                            Objects2.checkParameterNotNull(proxy, "");
                        } catch (Throwable error) {
                            CrashGuard.reportError(ReflectiveInvoker.class, error);
                            break guarded;
                        }

                        Class proxyInterface = proxy.proxyInterface;

                        try {
                            Objects2.checkParameterNotNull(completion, "$completionHandler");
                            Object listener = Proxy.newProxyInstance(proxyInterface.getClassLoader(), new Class[]{proxyInterface}, new ProxyHandler(proxy, new Object[]{completion}, 1));
                            Object args = proxy.createArgs(requestData, items);
                            if (args != null) {
                                Class targetClass = proxy.targetClass;
                                Method method = proxy.method;
                                Object target = proxy.getTarget();
                                CoordinateConverter.invoke(targetClass, method, target, args, listener);
                            }
                        } catch (Throwable error) {
                            CrashGuard.reportError(ReflectiveInvoker.class, error);
                        }
                    }
                }

                return;
            }
            // Logs a display event, then shows the dialog for an incoming locator friend request;
            // the request id goes to the dialog's action helper.
            case 5: {
                MainActivity activity = (MainActivity) firstArg;

                activity.getClass();
                AnalyticsHelper.trackEventFromApp("realtime_locator_receive_request_dialog_display");
                String requestId = (String) secondArg;
                AddFriendDialog dialog = new AddFriendDialog(activity.context, new MultiRoleHelper(8, activity, requestId, false));
                String name = (String) thirdArg;
                if (name == null) {
                    name = "";
                }
                String color = (String) fourthArg;
                String validColor = "";
                if (color == null) {
                    color = "";
                }

                // A null or empty name becomes a single space, so both name views get a non-empty
                // string.
                if (name.length() == 0) {
                    name = " ";
                }

                // parseColor is used as a check: validColor stays empty unless the color parses,
                // so "#FF0000" is kept and "red1" is dropped.
                try {
                    Color.parseColor(color);
                    validColor = color;
                } catch (Exception ignored) {
                }

                // The dialog is shown first, and its binding is then read and filled.
                dialog.show();
                DialogAddFriendBinding binding = (DialogAddFriendBinding) dialog.binding.getValue();
                binding.nameText.setText(name);
                AppUtils4.setBorderColorByName(binding.avatarView, validColor);
                TextView avatarText = binding.avatarText;
                avatarText.setText(name);
                avatarText.setTextColor(Color.parseColor(validColor));
                binding.descriptionText.setText(R.string.receive_request_desc);
                binding.confirmButton.setText(R.string.accept);
                return;
            }
            // Starts the Mintegral SDK through the adapter's static SDK instance, with the config
            // map from thirdArg and a listener built from the context and the caller's completion
            // callback.
            case 6: {
                MintegralMediationAdapter adapter = (MintegralMediationAdapter) firstArg;
                adapter.getClass();

                MBridgeSDK sdk = MintegralMediationAdapter.c;
                Object defaultValue = AdKey2.defaultValue;
                InitializationCompleteCallback callback = (InitializationCompleteCallback) secondArg;
                Context context = (Context) fourthArg;
                AdKey2 initListener = new AdKey2(9, context, callback, false);
                sdk.init((Map) thirdArg, context, initListener);
                return;
            }
            // Applies a friend rename. It closes the dialog if it is showing, renames the matching
            // entry in the map list, sets the title and redraws the selected friend's marker.
            case 7: {
                Dialog dialog = (Dialog) firstArg;

                Object friend = fourthArg;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                RealtimeLocatorActivity activity = (RealtimeLocatorActivity) thirdArg;
                MapFriendAdapter adapter = activity.friendAdapter;
                String name = (String) secondArg;
                if (adapter != null) {
                    // Friends are matched by FCM token, not by position. The loop stops at the
                    // first match and refreshes only that row; no row changes when no token
                    // matches.
                    String token = ((FriendBean.DataDTO) friend).getFriendFcmToken();
                    Objects2.checkExpressionNotNull(token, "getFriendFcmToken(...)");
                    Objects2.checkParameterNotNull(name, "name");
                    ArrayList friends = adapter.friends;

                    int i = 0;
                    for (int size = friends.size(); i < size; ++i) {
                        Object item = friends.get(i);
                        Objects2.checkExpressionNotNull(item, "get(...)");
                        FriendBean.DataDTO dto = (FriendBean.DataDTO) item;
                        if (dto.getFriendFcmToken().equals(token)) {
                            dto.setFriendUserName(name);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                // The title is set even when the activity has no adapter.
                activity.getBinding().tvTitle.setText(name);
                MapFriendAdapter selectedAdapter = activity.friendAdapter;
                if (selectedAdapter != null) {
                    FriendBean.DataDTO selected = selectedAdapter.getSelectedFriend();
                    if (selected != null) {
                        // selectedFriend is cleared before drawFriendMarker receives the selected
                        // entry.
                        activity.selectedFriend = null;
                        activity.drawFriendMarker(selected);
                    }
                }

                return;
            }
            // Classifies a clicked button with an on-device model and records the predicted event
            // under the view path key. Failed null checks go to CrashGuard. Exceptions during
            // prediction are swallowed, and in that case no result is stored.
            case 8: {
                JSONObject viewData = (JSONObject) firstArg;

                String buttonText = (String) secondArg;
                SuggestedEventListener classifier = (SuggestedEventListener) thirdArg;

                String key = (String) fourthArg;
                if (!CrashGuard.isDisabled(SuggestedEventListener.class)) {
                    try {
                        Objects2.checkParameterNotNull(buttonText, "$buttonText");
                        Objects2.checkParameterNotNull(classifier, "");

                        try {
                            // The string returned by the helper chain is lower-cased and used both
                            // for the features and for the text input.
                            String lowerName = com.facebook.internal.C.m(com.facebook.A.a()).toLowerCase();
                            Objects2.checkExpressionNotNull(lowerName, "this as java.lang.String).toLowerCase()");
                            float[] features = AdFormat.computeFeatures(lowerName, viewData);
                            String input = AdFormat.buildInput(buttonText, classifier.activityName, lowerName);
                            // Without a feature vector nothing is predicted, stored or logged.
                            if (features != null) {
                                // Prediction runs on a single row, one feature vector with one
                                // text input, so only results[0] is read.
                                String[] results = ModelPredictor.predict(2, new float[][]{features}, new String[]{input});
                                if (results != null) {
                                    String result = results[0];
                                    // The label is stored under the key even when it is "other";
                                    // only the other labels are logged as suggested events.
                                    PredictionHistory.viewPathEvents.put(key, result);
                                    if (!Objects2.areEqual(result, "other")) {
                                        ModelAdapter.logSuggestedEvent(result, buttonText, features);
                                    }
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    } catch (Throwable error) {
                        CrashGuard.reportError(SuggestedEventListener.class, error);
                    }
                }

                return;
            }
            case 9:
                // Passes a Vungle initialization to the initializer's static handler; the
                // dedicated constructor fills the fields in the order these casts expect.
                VungleInitializer.a((VungleInitializer) firstArg, (Context) fourthArg, (String) secondArg, (InitCallback) thirdArg);
                return;
            // Notifies the listener configured for the key, makes the container visible and
            // attaches the banner to it.
            case 10: {
                String key = (String) secondArg;
                BannerAdManager2 manager = (BannerAdManager2) firstArg;

                ClientListener listener = manager.getAdConfig(key);
                BannerAdWrapper banner = (BannerAdWrapper) thirdArg;
                // When the key has no config, no listener is notified, but the banner is still
                // attached.
                if (listener != null) {
                    banner.getClass();
                    System.currentTimeMillis();
                    AdEventListener2 eventListener = (AdEventListener2) manager.getAdConfig(key);
                    eventListener.onEvent(banner);
                }

                ViewGroup container = (ViewGroup) fourthArg;
                // isShown is false when this view or any ancestor is hidden, so VISIBLE is set in
                // either case, and that does not change a hidden ancestor.
                boolean shown = container.isShown();
                if (!shown) {
                    container.setVisibility(View.VISIBLE);
                }

                manager.attachBanner(container, banner);
                return;
            }
            // Builds a banner request from the config's query value, source label and source name,
            // then posts the load to the main thread as an AdLoadTask with opcode 5.
            case 11: {
                BannerAdManager manager = (BannerAdManager) firstArg;
                manager.getClass();

                Context context = AppContext.instance.getAppContext();
                AdConfig4 config = (AdConfig4) thirdArg;
                String query = ((AdKey2) config.key).getQueryValue(1);
                AdManagerAdRequest.Builder builder = NumberLookupUtil.buildAdRequest(context, query, BannerAdManager.resolveSourceLabel(config), BannerAdManager.resolveSourceName(config));
                AppTaskExecutor executor = AppTaskExecutor.getInstance();
                AdView adView = (AdView) fourthArg;
                RequestOptions options = (RequestOptions) secondArg;
                executor.postToMainThread(new AdLoadTask(manager, options, builder, config, adView, 5));
                return;
            }
            // Builds a banner request with the default source and label, then posts a new
            // TaskRunnable with opcode 13. Through the second constructor, its fields become
            // manager first, builder second, options third and ad view fourth, which is what the
            // default branch casts.
            case 12: {
                BannerAdManager manager = (BannerAdManager) firstArg;
                manager.getClass();
                Context context = AppContext.instance.getAppContext();
                AdSlot holder = (AdSlot) thirdArg;
                String query = holder.unit.getQueryValue(1);
                holder.format.getClass();
                AdManagerAdRequest.Builder builder = NumberLookupUtil.buildAdRequest(context, query, AdConstants.DEFAULT_SOURCE, AdConstants.DEFAULT_LABEL);
                AppTaskExecutor executor = AppTaskExecutor.getInstance();
                AdView adView = (AdView) fourthArg;
                RequestOptions options = (RequestOptions) secondArg;
                executor.postToMainThread(new TaskRunnable(manager, options, builder, adView, 13));
                return;
            }
            // Loads the built request into the ad view. With options, the request agent is cleared
            // and options.timeoutMillis sets the HTTP timeout. Without options, the timeout is
            // fixed at 60000 ms, one minute.
            default: {
                AdManagerAdRequest.Builder builder = (AdManagerAdRequest.Builder) secondArg;
                BannerAdManager manager = (BannerAdManager) firstArg;
                RequestOptions options = (RequestOptions) thirdArg;
                if (options != null) {
                    manager.getClass();
                    AdManagerAdRequest.Builder agentBuilder = builder.setRequestAgent(null);
                    agentBuilder.setHttpTimeoutMillis(options.timeoutMillis);
                    ((AdView) fourthArg).loadAd(agentBuilder.build());
                } else {
                    manager.getConfig().getClass();
                    AdManagerAdRequest.Builder timeoutBuilder = builder.setHttpTimeoutMillis(60000);
                    AdManagerAdRequest request = timeoutBuilder.build();
                    AdView adView = (AdView) fourthArg;
                    adView.loadAd(request);
                }
            }
        }
    }

    /**
     * Takes the opcode first and a String that becomes secondArg; the other parameters go to the
     * fields of the same name.
     */
    public TaskRunnable(int opcode, String secondArg, Object firstArg, Object thirdArg, Object fourthArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * The parameters arrive in the order first, third, second, fourth, then the opcode; opcode 12
     * relies on this order.
     */
    public TaskRunnable(Object firstArg, Object thirdArg, Object secondArg, Object fourthArg, int opcode) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
    }

    /**
     * The parameters arrive in the order first, third, fourth, second, then the opcode; the
     * boolean is not stored.
     */
    public TaskRunnable(Object firstArg, Object thirdArg, Object fourthArg, Object secondArg, int opcode, boolean flag) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    /**
     * Routes to opcode 9 with the id as secondArg, the initializer first, the callback third and
     * the context fourth.
     */
    public TaskRunnable(VungleInitializer initializer, Context context, String id, InitCallback initCallback) {
        this(9, id, initializer, initCallback, context);
    }
}
