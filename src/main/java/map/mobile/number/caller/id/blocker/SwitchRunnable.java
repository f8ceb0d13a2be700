/*
 * Single Runnable that carries an int caseId and an untyped target. When run, it performs one of
 * twenty-three branches chosen by caseId, casting target to the type that branch expects. Several
 * branches only hand the target to a static method of its class. Others do app work, such as
 * enabling a loudness enhancer, writing a string queue to SharedPreferences, stretching a layout
 * to screen height, tearing down update-prompt state, dismissing a pending dialog, or walking a
 * view tree to attach click listeners. Both fields are fixed at construction, so whoever posts the
 * runnable must pair them correctly.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.mbridge.msdk.config.component.style.StyleCpt;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.lang.ref.Reference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;

import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.ly.mobile.number.caller.id.blocker.ui.view.SplashLoopProgressView;

public final class SwitchRunnable implements Runnable {
    /**
     * Branch selector; values outside 0 to 21 take the default branch.
     */
    public final int caseId;
    /**
     * Object the chosen branch acts on. Its runtime type must match what that case casts it to, or
     * run throws ClassCastException.
     */
    public final Object target;

    public SwitchRunnable(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                // Cases 0, 3, 6, 8, 10, 14, 17, 20 and the default only pass the target to a
                // static method of its own class.
                OMInjector.a((OMInjector) this.target);
                return;
            case 1: {
                PhoneStateService phoneStateService = (PhoneStateService) this.target;
                try {
                    // Creates a LoudnessEnhancer on audio session 0 and stores it on the service,
                    // enabling it only if it starts disabled. A RuntimeException from creating or
                    // enabling it is swallowed, so the service carries on without it.
                    LoudnessEnhancer createLoudnessEnhancer = new LoudnessEnhancer(0);
                    phoneStateService.loudnessEnhancer = createLoudnessEnhancer;
                    if (!createLoudnessEnhancer.getEnabled()) {
                        phoneStateService.loudnessEnhancer.setEnabled(true);
                    }
                } catch (RuntimeException unused) {
                }
                return;
            }
            // Pause is dispatched before stop, in the order lifecycle events occur.
            case 2:
                ((ProcessLifecycleOwner) this.target).dispatchPauseIfNeeded$lifecycle_process_release();
                ((ProcessLifecycleOwner) this.target).dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 3:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 4:
                ((SettingActivity) ((IconHolder) this.target).target).pendingOverlayAction.run();
                return;
            case 5: {
                PrefsQueue prefsQueue = (PrefsQueue) this.target;
                // Holds the deque's lock while writing, so other code that synchronizes on the
                // same deque cannot change the items mid-snapshot.
                synchronized ((ArrayDeque) prefsQueue.items) {
                    SharedPreferences.Editor editor = prefsQueue.preferences.edit();
                    String queueName = prefsQueue.queueName;
                    StringBuilder builder = new StringBuilder();
                    // Every item is followed by the separator, the last one included. For example,
                    // items a and b with separator ',' give "a,b,".
                    for (String item : prefsQueue.items) {
                        builder.append(item);
                        builder.append(prefsQueue.itemSeparator);
                    }
                    // The string is stored under the queue name. commit writes synchronously, so
                    // this runnable blocks until the preferences are saved.
                    editor.putString(queueName, builder.toString()).commit();
                }
                return;
            }
            case 6:
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            case 7: {
                SplashLoopProgressView splashLoopProgressView = (SplashLoopProgressView) this.target;
                // Starts the view only when it is flagged as running but has not started yet, so
                // repeated posts do not start it twice.
                if (splashLoopProgressView.isRunning && !splashLoopProgressView.hasStarted) {
                    splashLoopProgressView.start();
                    return;
                }
                return;
            }
            case 8:
                StyleCpt.g((StyleCpt) this.target);
                return;
            case 9: {
                // Takes the height from the system display metrics, not from this activity's
                // window.
                int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                SubsRetentionActivity subsRetentionActivity = (SubsRetentionActivity) this.target;
                // Only ever grows the content layout. A 1500 px layout on a 2400 px display is set
                // to 2400 px, while a layout already at least the display height is left alone.
                if (subsRetentionActivity.getBinding().contentLayout.getHeight() < height) {
                    View contentLayout = subsRetentionActivity.getBinding().contentLayout;
                    ViewGroup.LayoutParams layoutParams = subsRetentionActivity.getBinding().contentLayout.getLayoutParams();
                    layoutParams.height = height;
                    contentLayout.setLayoutParams(layoutParams);
                    return;
                }
                return;
            }
            case 10:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target);
                return;
            case 11: {
                // Cases 11 and 12 run the same teardown on an AppUpdateManager. Here it is reached
                // through a CancellableListener; in case 12 it is reached through a
                // DismissListener.
                AppUpdateManager appUpdateManager = ((CancellableListener) this.target).cancelState;
                if (appUpdateManager.getCallback() != null) {
                    // Sets the static SplashActivity flag whenever a callback is registered,
                    // before the callback is cleared below.
                    SplashActivity.updateHandled = true;
                }
                if (appUpdateManager.callback != null) {
                    // The callback is told false before it is dropped.
                    appUpdateManager.callback.onToggle(false);
                }
                appUpdateManager.callback = null;
                // isShowing is cleared last, after the callback is gone, so a later prompt starts
                // from clean state.
                appUpdateManager.isShowing.set(false);
                return;
            }
            case 12: {
                AppUpdateManager appUpdateManager2 = (AppUpdateManager) ((DismissListener) this.target).target;
                if (appUpdateManager2.getCallback() != null) {
                    SplashActivity.updateHandled = true;
                }
                if (appUpdateManager2.callback != null) {
                    appUpdateManager2.callback.onToggle(false);
                }
                appUpdateManager2.callback = null;
                appUpdateManager2.isShowing.set(false);
                return;
            }
            case 13: {
                ActivityLayoutListener activityLayoutListener = (ActivityLayoutListener) this.target;
                Class<ActivityLayoutListener> cls = ActivityLayoutListener.class;
                // The whole branch is skipped while CrashGuard reports this class as crashing. Any
                // throwable that escapes is handed back to CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(cls)) {
                    try {
                        Reference activityRef = activityLayoutListener.activityRef;
                        try {
                            // The activity comes from a weak reference and may already be gone.
                            // Both the activity and its root view must be non-null before any
                            // children are walked.
                            View rootView = StringDecoder.getRootView((Activity) activityRef.get());
                            Activity activity = (Activity) activityRef.get();
                            if (rootView != null && activity != null) {
                                for (View view : ViewHierarchy.getChildren(rootView)) {
                                    // Views judged sensitive are skipped. Only views whose text is
                                    // 1 to 300 characters long get a click listener, tagged with
                                    // the activity's local class name.
                                    if (!BillingHelper.isSensitiveView(view)) {
                                        String text = ViewHierarchy.getText(view);
                                        if (text.length() > 0 && text.length() <= 300) {
                                            String localClassName = activity.getLocalClassName();
                                            ModelAdapter.attachClickListener(view, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception unused2) {
                        }
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(cls, th2);
                    }
                }
                return;
            }
            case 14:
                VungleInitializer.b((VungleInitializer) this.target);
                return;
            case 15: {
                BindRequest request = (BindRequest) this.target;
                // Completes the bind request's pending task with a null result.
                request.intent.getAction();
                request.taskCompletionSource.trySetResult(null);
                return;
            }
            case 16: {
                DependencyBundle dependencyBundle = (DependencyBundle) this.target;
                // Wraps the bundle in an ActionDispatcher of kind 15 and queues its execute method
                // on the bundle's callback executor, which must be a SerialRunner.
                ActionDispatcher actionDispatcher = new ActionDispatcher(dependencyBundle, 15);
                SerialRunner serialRunner = (SerialRunner) dependencyBundle.callbackExecutor;
                serialRunner.submit(actionDispatcher::execute);
                return;
            }
            case 17:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) this.target);
                return;
            case 18: {
                ConfigState subject = ((PollingTask) this.target).subject;
                // While the loading flag is set, the only action is notifying the configured
                // resume handler, and only if both the handler and an activity reference exist.
                if (subject.loadingFlag.get()) {
                    AdSettings settings = AdSettings.instance;
                    if (settings.config().resumeHandler != null && subject.activityRef != null) {
                        ActivityCallbacks2 activityCallbacks2 = settings.config().resumeHandler;
                        Activity activity = (Activity) subject.activityRef.get();
                        activityCallbacks2.onDestroy();
                    }
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdSettings settings2 = AdSettings.instance;
                    // With loading display turned off, the resume handler is notified and nothing
                    // else happens.
                    if (!settings2.config().showLoading) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (settings2.config().resumeHandler != null && subject.activityRef != null) {
                            ActivityCallbacks2 activityCallbacks22 = settings2.config().resumeHandler;
                            Activity activity = (Activity) subject.activityRef.get();
                            activityCallbacks22.onDestroy();
                        }
                    } else {
                        String str = settings2.config().placementId;
                        TypedAdapter typedAdapter = settings2.config().adapter;
                        // For a blacklisted activity, only the adapter, if one is set, is told the
                        // ad finished unsuccessfully; the resume handler is not notified.
                        if (subject.isActivityBlacklisted()) {
                            Activity activity = (Activity) subject.activityRef.get();
                            AdFormat adFormat = settings2.config().adFormat;
                            int adCount = settings2.config().adCount;
                            if (typedAdapter != null) {
                                typedAdapter.onFinished(false);
                                return;
                            }
                            return;
                        }
                        byte[] data = {};
                        byte[] key = {};
                        int i = 0;
                        int keyIndex = 0;
                        // XOR with a repeating 8-byte key
                        while (i < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[i] ^= key[keyIndex];
                            i++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(data, charset);
                        AdSettings settings4 = AdSettings.instance;
                        // Otherwise the resume handler is notified first, and the adapter, if any,
                        // is then finished with false.
                        if (settings4.config().resumeHandler != null && subject.activityRef != null) {
                            ActivityCallbacks2 activityCallbacks23 = settings4.config().resumeHandler;
                            Activity activity = (Activity) subject.activityRef.get();
                            activityCallbacks23.onDestroy();
                        }
                        if (typedAdapter != null) {
                            typedAdapter.onFinished(false);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 19: {
                ConfigState configState = (ConfigState) ((OwnerHolder) this.target).owner;
                // Acts only when the owner has a pending dialog that is currently showing.
                Dialog dialog = configState.pendingAd;
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                try {
                    // An exception from dismiss is printed and swallowed so this branch still
                    // completes.
                    configState.pendingAd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reference is cleared even when dismiss threw.
                configState.pendingAd = null;
                return;
            }
            case 20:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) this.target);
                return;
            case 21: {
                // Looks at most at the first cache entry; an empty cache makes this branch return
                // at once.
                Iterator iterator = ((MainThreadCache) this.target).cache.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Context key = (Context) entry.getKey();
                    CastHelper.cast(entry.getValue());
                    throw null;
                }
                return;
            }
            default:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) this.target);
                return;
        }
    }

    /**
     * Builds a case-21 runnable over the cache. The name and both flags are accepted but not
     * stored.
     */
    public SwitchRunnable(MainThreadCache cache, String name, Boolean flag, Boolean otherFlag) {
        this.caseId = 21;
        this.target = cache;
    }
}
