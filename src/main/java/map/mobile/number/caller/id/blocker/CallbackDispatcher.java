/*
 * One object answers several callback interfaces, and kind, fixed by the constructor used, decides
 * how owner, payload and callback are read. The ad constructor takes kind from its caller. Kind 0
 * treats owner as an AppOpenAdManager and tolerates a null listener, while 1 and other kinds treat
 * owner as a BaseAdController and call the listener without a check. Ad events apply side effects,
 * such as starting the next load or holding dismissal behind a dialog, then forward to the
 * LoadCallback in callback. The billing constructor (kind 6) serves zzb and zza, which end in
 * either the Consumer or the Runnable; the permission constructor (kind 2) serves onDenied and
 * onGranted. No method checks kind against its own role, so each instance must receive only the
 * calls its constructor prepared it for.
 */
package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.channels.BufferOverflow;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.core.util.Consumer;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzdd;
import com.google.android.gms.internal.play_billing.zzjs;

import java.util.Objects;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeoutException;

public final class CallbackDispatcher implements LoadCallback, CallLogEntryDao, PermissionCallback, zzdd {
    /**
     * The billing, flow, permission and asset constructors fix this to 6, 3, 2 and 5. The ad
     * constructor takes it from the caller, and ad methods branch on 0, 1 and everything else.
     */
    public final int kind;
    /**
     * For ad instances, the value 2 makes onAdDismissed look for a dialog in payload. For
     * permission instances, it is the request code handed back to the host fragment.
     */
    public final int mode;
    public final Object owner;
    /**
     * Ad instances store a DialogEntry here. onAdDismissed reads it as a DialogEntry, while
     * onAdShowed and onAdClicked read it as a ShowRequest.
     */
    public final Object payload;
    public final Object callback;

    public CallbackDispatcher(int mode, String assetFileName, ArrayList viewIds, ArrayList allowedHosts) {
        // The three values are simply kept under kind 5, with the file name in owner, the view ids
        // in payload and the hosts in callback.
        this.kind = 5;
        this.mode = mode;
        this.owner = assetFileName;
        this.payload = viewIds;
        this.callback = allowedHosts;
    }

    /**
     * The ad methods cast owner to AppOpenAdManager for kind 0 and read the other kinds' owner (an
     * interstitial manager) as a BaseAdController. The kind 0 listener may be null; the others are
     * called without a check.
     */
    public CallbackDispatcher(BaseAdController baseAdController, int unitType, DialogEntry dialogEntry, AdListener3 loadCallback, int kind) {
        this.kind = kind;
        this.owner = baseAdController;
        // A unitType of 2 routes dismissal through the dialog in payload when one is set.
        this.mode = unitType;
        this.payload = dialogEntry;
        this.callback = loadCallback;
    }

    public CallbackDispatcher(com.android.billingclient.api.BillingClient billingClient, int mode, Consumer consumer, Runnable runnable) {
        // The consumer receives an override result, and the runnable is the path taken when there
        // is no override or the lookup fails.
        this.kind = 6;
        this.mode = mode;
        this.payload = consumer;
        this.callback = runnable;
        // A null client fails here, at construction, rather than later inside zzb or zza.
        Objects.requireNonNull(billingClient);
        this.owner = billingClient;
    }

    public CallbackDispatcher(int unitType, BufferOverflow adListener3, kotlin.jvm.functions.Function2 appContext, kotlinx.coroutines.flow.SharedFlow adContext) {
        // Kind 3 only stores its arguments: the SharedFlow goes in payload, the BufferOverflow in
        // callback and the Function2 in owner.
        this.kind = 3;
        this.payload = adContext;
        this.mode = unitType;
        this.callback = adListener3;
        this.owner = appContext;
    }

    public CallbackDispatcher(PermissionFragment permissionFragment, ArrayList list, int requestCode, ArrayList list2) {
        // owner is the fragment whose host gets the results, payload the requested permissions,
        // callback the denied subset and mode the request code.
        this.kind = 2;
        this.owner = permissionFragment;
        this.payload = list;
        this.mode = requestCode;
        this.callback = list2;
    }

    @Override
    public void onAdDismissed(boolean z) {
        switch (this.kind) {
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                appOpenAdManager.getClass();
                AppContext AppContextInstance = AppContext.instance;
                // The handler is only touched when one is configured, the manager has an activity
                // reference and a show is pending. Its onDestroy runs before onStartup, and
                // exceptions are printed so dismissal still completes.
                if (AppContextInstance.config().resumeHandler != null && appOpenAdManager.currentActivity != null && appOpenAdManager.pendingShow) {
                    try {
                        ActivityCallbacks2 overlay = AppContextInstance.config().resumeHandler;
                        Activity activity = (Activity) appOpenAdManager.currentActivity.get();
                        overlay.onDestroy();
                        ActivityCallbacks2 overlay1 = AppContextInstance.config().resumeHandler;
                        Activity activity1 = (Activity) appOpenAdManager.currentActivity.get();
                        overlay1.onStartup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared on every dismissal, whatever path follows, so a later dismissal does not
                // call the handler again.
                appOpenAdManager.pendingShow = false;
                AdListener3 adListener3 = (LoadCallback) this.callback;
                // With mode 2, a dialog present and z true, the rest is posted to the main thread
                // as a DialogDismissOrTpatTask delayed by dialogEntry.timestamp. This method then
                // returns without clearing adShown or notifying the listener.
                if (this.mode == 2) {
                    DialogEntry dialogEntry = (DialogEntry) this.payload;
                    Dialog dialog = dialogEntry.dialog;
                    if (dialog != null && z) {
                        AppTaskExecutor.getInstance().postToMainThreadDelayed(new DialogDismissOrTpatTask(this, dialogEntry, adListener3, z, 0), dialogEntry.timestamp);
                        return;
                    }
                }
                // On the direct path adShown is reset first, and then the listener, which may be
                // null, is told.
                appOpenAdManager.adShown = false;
                if (adListener3 != null) {
                    adListener3.onAdDismissed(z);
                    return;
                }
                return;
            }
            case 1: {
                LoadCallback adEventListener = (LoadCallback) this.callback;
                if (this.mode == 2) {
                    DialogEntry dialogEntry = (DialogEntry) this.payload;
                    Dialog dialog = dialogEntry.dialog;
                    if (dialog != null && z) {
                        // Unlike kind 0, this kind shows the dialog itself before posting a
                        // delayed CallbackRunner of kind 0. The listener hears about the dismissal
                        // only from that runner.
                        dialog.show();
                        AppTaskExecutor.getInstance().postToMainThreadDelayed(new CallbackRunner(0, dialogEntry, adEventListener, z), dialogEntry.timestamp);
                        return;
                    }
                }
                // With no dialog, mode other than 2 or z false, the listener is told at once and
                // must not be null.
                adEventListener.onAdDismissed(z);
                return;
            }
            default: {
                LoadCallback adEventListener2 = (LoadCallback) this.callback;
                if (this.mode == 2) {
                    DialogEntry dialogEntry2 = (DialogEntry) this.payload;
                    Dialog dialog2 = dialogEntry2.dialog;
                    if (dialog2 != null && z) {
                        dialog2.show();
                        // The same flow as kind 1, but the posted CallbackRunner is built with
                        // kind 2.
                        AppTaskExecutor.getInstance().postToMainThreadDelayed(new CallbackRunner(2, dialogEntry2, adEventListener2, z), dialogEntry2.timestamp);
                        return;
                    }
                }
                adEventListener2.onAdDismissed(z);
                return;
            }
        }
    }

    /**
     * Kind 0 takes the loading cover down under the same three conditions as on dismiss, then
     * notifies its optional listener. Other kinds always notify.
     */
    @Override
    public void onAdFailed(FeedbackView feedbackView) {
        // callback and owner are read once, before the switch, and each branch casts them to the
        // type its kind expects.
        Object target = this.callback;
        Object source = this.owner;
        switch (this.kind) {
            case 0: {
                FeedbackView openAdFeedback = feedbackView;
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) source;
                appOpenAdManager.getClass();
                AppContext AppContextInstance = AppContext.instance;
                if (AppContextInstance.config().resumeHandler != null && appOpenAdManager.currentActivity != null && appOpenAdManager.pendingShow) {
                    AppContextInstance.config().resumeHandler.onStartup();
                }
                LoadCallback adListener2 = (LoadCallback) target;
                if (adListener2 != null) {
                    adListener2.onAdFailed(openAdFeedback);
                }
                return;
            }
            case 1: {
                FeedbackView adFeedback = feedbackView;
                String unitId = ((BaseAdController) source).className;
                // XOR-decodes an embedded string; the result is discarded
                byte[] encoded = {78, 86, 111, -46, -43, -69, -116, -97, 39, 90, 126, -47, -56, -70, -88, -88, 111, 87,
                        108, -2, -63, -124, -94, -102, 99, 93, 127};
                byte[] key = {7, 56, 27, -73, -89, -56, -51, -5};
                int index = 0;
                int keyIndex = 0;
                // keyIndex wraps to 0 after 8, so the 8-byte key repeats across all 27 bytes.
                while (index < 27) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                ((LoadCallback) target).onAdFailed(adFeedback);
                return;
            }
            default: {
                FeedbackView adFeedback = feedbackView;
                String unitId = ((BaseAdController) source).className;
                // XOR-decodes an embedded string; the result is discarded
                byte[] encoded = {68, -124, 33, -71, 106, -122, -90, -69, 45, -120, 48, -70, 119, -121, -126, -116, 101,
                        -123, 34, -107, 126, -71, -120, -66, 105, -113, 49};
                byte[] key = {13, -22, 85, -36, 24, -11, -25, -33};
                int index = 0;
                int keyIndex = 0;
                // The same repeating 8-byte XOR as the kind 1 branch, run over a different byte
                // table.
                while (index < 27) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(encoded, charset);
                ((LoadCallback) target).onAdFailed(adFeedback);
                return;
            }
        }
    }

    @Override
    public void zzb(Object obj) {
        // obj must be a non-null Integer, because a null fails when it is unboxed for the
        // comparison below.
        Integer response = (Integer) obj;
        // A positive value is treated as an override response code. For example, 3 yields a
        // BillingResult with response code 3 for the consumer. Zero or a negative value falls
        // through to the runnable, and the consumer is not called.
        if (response > 0) {
            int overrideCode = response;
            com.android.billingclient.api.BillingClient mBillingClient = (com.android.billingclient.api.BillingClient) this.owner;
            mBillingClient.getClass();
            BillingResult billingResult = BillingResult.newBuilder().setResponseCode(overrideCode).setDebugMessage("Billing override value was set by a license tester.").build();
            // The library's own result log (BillingClientImpl) is not reachable from app code.
            ((Consumer) this.payload).accept(billingResult);
            return;
        }
        ((Runnable) this.callback).run();
    }

    /** The loaded ad is about to show: passed on to the listener. */
    @Override
    public void onAdReady(FeedbackView ad) {
        // instanceof is false for null, so an instance without a listener ignores this event
        // instead of throwing.
        if (this.callback instanceof LoadCallback) {
            ((LoadCallback) this.callback).onAdReady(ad);
        }
    }

    /** The show could not start: passed on to the listener. */
    @Override
    public void onError(String message) {
        if (this.callback instanceof LoadCallback) {
            ((LoadCallback) this.callback).onError(message);
        }
    }

    /** The show request ended: passed on to the listener. */
    @Override
    public void onFinished(boolean shown) {
        if (this.callback instanceof LoadCallback) {
            ((LoadCallback) this.callback).onFinished(shown);
        }
    }

    @Override
    public void onPaidEvent(AdValue productDetail) {
        // Only kind 0 allows a missing listener; other kinds forward without a check.
        switch (this.kind) {
            case 0: {
                LoadCallback adListener2 = (LoadCallback) this.callback;
                if (adListener2 != null) {
                    adListener2.onPaidEvent(productDetail);
                    return;
                }
                return;
            }
            case 1: {
                ((LoadCallback) this.callback).onPaidEvent(productDetail);
                return;
            }
            default: {
                ((LoadCallback) this.callback).onPaidEvent(productDetail);
                return;
            }
        }
    }

    @Override
    public void zza(Throwable th) {
        com.android.billingclient.api.BillingClient billingClient = (com.android.billingclient.api.BillingClient) this.owner;
        // Only the logged message differs between a timeout and any other failure. Both paths end
        // by running the fallback runnable, never the consumer.
        if (th instanceof TimeoutException) {
            zzjs zzjsVar = zzjs.zzaX;
            BillingResult br = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An error occurred while retrieving billing override.").build();
            zzc.zzo("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", th);
        } else {
            zzjs zzjsVar2 = zzjs.zzaQ;
            BillingResult br = BillingResult.newBuilder().setResponseCode(6).setDebugMessage("An error occurred while retrieving billing override.").build();
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", th);
        }
        ((Runnable) this.callback).run();
    }

    @Override
    public void onDenied(ArrayList arrayList, boolean z) {
        PermissionFragment permissionFragment = (PermissionFragment) this.owner;
        // Results are delivered only while the host fragment is still added; otherwise the outcome
        // is dropped.
        if (permissionFragment.host.isAdded()) {
            ArrayList permissions = (ArrayList) this.payload;
            int[] results = new int[permissions.size()];
            for (int i = 0; i < permissions.size(); i = i + 1) {
                // The results use the platform's PERMISSION_DENIED (-1) and PERMISSION_GRANTED (0)
                // values. For example, payload [CAMERA, READ_CONTACTS] with denied list
                // [READ_CONTACTS] gives [0, -1]. Both lists come from construction, not from the
                // method's arguments.
                results[i] = ((ArrayList) this.callback).contains(permissions.get(i)) ? -1 : 0;
            }
            String[] names = (String[]) permissions.toArray(new String[0]);
            permissionFragment.host.onRequestPermissionsResult(this.mode, names, results);
        }
    }

    @Override
    public void onGranted(ArrayList arrayList, boolean z) {
        // Results are reported only when z is true; otherwise this call does nothing.
        if (z) {
            PermissionFragment permissionFragment = (PermissionFragment) this.owner;
            if (permissionFragment.host.isAdded()) {
                ArrayList permissions = (ArrayList) this.payload;
                int[] results = new int[permissions.size()];
                // Every requested permission is reported as granted (0), in payload order.
                Arrays.fill(results, 0);
                String[] names = (String[]) permissions.toArray(new String[0]);
                permissionFragment.host.onRequestPermissionsResult(this.mode, names, results);
            }
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 0:
                // Kind 0 permits a null listener; the other kinds cast and call it directly.
                LoadCallback adListener2 = (LoadCallback) this.callback;
                if (adListener2 != null) {
                    adListener2.onAdClosed();
                    return;
                }
                return;
            default:
                ((LoadCallback) this.callback).onAdClosed();
                return;
        }
    }

    /**
     * kind 0 sets adShown before reporting. The payload's unit and placement are the ad unit and the
     * label.
     */
    @Override
    public void onAdShowed() {
        switch (this.kind) {
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                appOpenAdManager.adShown = true;
                Context b = AppContext.instance.getAppContext();
                ShowRequest showRequest = (ShowRequest) this.payload;
                // The next load starts with the request's unit and placement before the listener
                // hears that the ad showed.
                appOpenAdManager.loadInterstitial(b, showRequest.unit, showRequest.placement);
                LoadCallback adListener2 = (LoadCallback) this.callback;
                if (adListener2 != null) {
                    adListener2.onAdShowed();
                    return;
                }
                return;
            }
            case 1: {
                Context b1 = AppContext.instance.getAppContext();
                ShowRequest showRequest = (ShowRequest) this.payload;
                AdUnit unitType = showRequest.unit;
                String displayLabel = showRequest.placement;
                ((BaseAdController) this.owner).loadInterstitial(b1, unitType, displayLabel);
                ((LoadCallback) this.callback).onAdShowed();
                return;
            }
            default: {
                // This branch takes its context from AdSettings rather than AppContext.
                Context b2 = AdSettings.instance.getAppContext();
                ShowRequest showRequest = (ShowRequest) this.payload;
                AdUnit unitType = showRequest.unit;
                String displayLabel = showRequest.placement;
                ((BaseAdController) this.owner).loadInterstitial(b2, unitType, displayLabel);
                ((LoadCallback) this.callback).onAdShowed();
                return;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Kind 0 skips a null listener; the other kinds call theirs unconditionally.
        switch (this.kind) {
            case 0:
                LoadCallback adListener2 = (LoadCallback) this.callback;
                if (adListener2 != null) {
                    adListener2.onAdImpression();
                    return;
                }
                return;
            default:
                ((LoadCallback) this.callback).onAdImpression();
                return;
        }
    }

    /**
     * kind 0 reports the click and calls recordShow whether or not a listener is present.
     */
    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 0: {
                AppContext app = AppContext.instance;
                Context clickedBaseActivity = app.getAppContext();
                ShowRequest showRequest = (ShowRequest) this.payload;
                AdUnit unitType = showRequest.unit;
                String displayLabel = showRequest.placement;
                ((AppOpenAdManager) this.owner).loadWithKey(clickedBaseActivity, unitType, displayLabel);
                LoadCallback adListener2 = (LoadCallback) this.callback;
                if (adListener2 != null) {
                    adListener2.onAdClicked();
                }
                // This runs whether or not a listener was present, so a click is recorded even
                // without one.
                BaseAdController.recordShow();
                app.getTracker().getClass();
                return;
            }
            case 1: {
                Context b1 = AppContext.instance.getAppContext();
                ShowRequest showRequest = (ShowRequest) this.payload;
                AdUnit unitType = showRequest.unit;
                String displayLabel = showRequest.placement;
                ((BaseAdController) this.owner).loadWithKey(b1, unitType, displayLabel);
                ((LoadCallback) this.callback).onAdClicked();
                return;
            }
            default: {
                Context b = AdSettings.instance.getAppContext();
                ShowRequest showRequest = (ShowRequest) this.payload;
                AdUnit unitType = showRequest.unit;
                String displayLabel = showRequest.placement;
                ((BaseAdController) this.owner).loadWithKey(b, unitType, displayLabel);
                ((LoadCallback) this.callback).onAdClicked();
                return;
            }
        }
    }
}
