/*
 * Holds many unrelated callback roles in one class: the int kind, fixed at construction, decides
 * which role an instance plays, and target holds the object that role acts on, such as a
 * container, an ad handler, an activity, an ad controller, an ad adapter or a keyframe list. Each
 * interface method casts target to the type its role expects and forwards to it or edits it, so
 * calling a method meant for another kind fails with a ClassCastException. Some methods branch on
 * kind again because interfaces share names such as onResult, onSuccess and onError. Apart from
 * target, the only state is the static singleton built by getInstance and the static objectPool.
 * The roles include ad request routing, a capped object pool, app-open cover dialogs, permission
 * and sign-in routing, location forwarding, file copying with a pooled buffer, and building a
 * contact list with letter headers.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Location;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.ly.mobile.number.caller.id.blocker.bean.ContactRowBean;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.callerid.CallerIdActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogViewModel;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.MyMusicRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.utils.network.bean.AccountBean;

/**
 * Overloads with the same name but different parameter types, such as onResult(boolean) and
 * onResult(ResultSink), are told apart by argument type first and then by kind.
 */
public final class IconHolder implements AdRequestHandler, AdComponentViewParentApi, ActivityCallbacks2, ApiCallback, CallLogEntryDao, DisplayListener, DialogCallback2, ResultCallback2, ActionListener, MediaViewListener, OnSuccessListener, StateCallback, PAGAppOpenAdInteractionListener, ExtendedDmMarker, PermissionListener, Marker3, ModelLoaderFactory, CloseListener {

    // Selects which of the merged behaviours this instance performs
    public final int kind;
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile IconHolder iconHolder;

    /**
     * Built once when the class loads, with argument 1, and shared by every instance.
     */
    public static final RewinderFactory objectPool = new RewinderFactory(1);
    /**
     * Kind 15 leaves this null. Every other constructor path sets it, and its runtime type must
     * match the casts made by the methods of that kind.
     */
    public Object target;


    /**
     * Kinds 1, 10 and 12 start with a new empty HashMap, ArrayDeque or ConcurrentHashMap. Any
     * other kind asks the app module behind AdManager.defaultInstance for an ad handler, so that
     * module must already be in place. For example, new IconHolder(10) gives the deque that
     * obtainPooledItem and recyclePooledItem share.
     */
    public IconHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new HashMap();
                return;
            case 10:
                this.target = new ArrayDeque();
                return;
            case 12:
                this.target = new ConcurrentHashMap();
                return;
            case 15:
                return;
            default:
                this.target = ((BaseAppModule) AdManager.defaultInstance.target).createAdHandler();
                return;
        }
    }

    /**
     * Takes target as given. Nothing checks that its type suits the kind, so a mismatch only shows
     * up when a method casts it.
     */
    public IconHolder(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    /** Shows the overlay-permission dialog; allow, deny and dismiss report to callback. */
    public static void showOverlayPermissionDialog(Activity activity, IconHolder callback) {
        PermissionDialog.showPermissionDialog(activity, callback);
    }

    /**
     * Always uses kind 23. The boolean is never read here; it only tells this constructor apart
     * from the (Object, int) one.
     */
    public IconHolder(RealtimeLocatorActivity activity, boolean flag) {
        this.kind = 23;
        this.target = activity;
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    private final void stayIdle() {
    }

    private final void skipStep() {
    }

    private final void holdOn() {
    }

    private final void keepState() {
    }

    private final void ignoreAdError(AdError2 adError) {
    }

    private final void skipAdError(AdError2 adError) {
    }

    private final void dropAdError(AdError2 adError) {
    }

    private final void pass() {
    }

    private final void ignore() {
    }

    private final void skip() {
    }

    private final void rest() {
    }

    private final void standBy() {
    }

    private final void hold() {
    }

    private final void ignoreFeedbackView(FeedbackView feedbackView) {
    }


    private final void skipFeedbackView(FeedbackView feedbackView) {
    }

    private final void dropFeedbackView(FeedbackView feedbackView) {
    }

    @Override
    public boolean hasActiveHandler() {
        // Casts twice and returns false when no handler is held, so a kind-0 instance whose app
        // module returned null reports no active handler instead of throwing.
        if (((AdRequestHandler) this.target) != null) {
            return ((AdRequestHandler) this.target).hasActiveHandler();
        }
        return false;
    }

    /**
     * Created lazily with kind 0, so the shared instance wraps whatever ad handler the app module
     * creates on first use.
     */
    public static IconHolder getInstance() {
        if (iconHolder == null) {
            synchronized (IconHolder.class) {
                // Checked again under the class lock, so two threads that both saw null on the
                // first check don't each build an instance.
                if (iconHolder == null) {
                    iconHolder = new IconHolder(0);
                }
            }
        }
        return iconHolder;
    }

    /**
     * The notification permission is held (the map asks with the rationale flag): marks the map view model ready.
     */
    @Override
    public void onPermissionsDenied(String[] strArr) {
        int code = RealtimeLocatorActivity.CLASS_CONSTANT;
        // Only the view model is marked ready here. onRequestCancelled also refreshes the
        // activity's notification.
        LocationMapViewModel.markReady(((RealtimeLocatorActivity) this.target).getViewModel());
    }

    @Override
    public void onPermissionsGranted(String[] strArr) {
        // Builds a dialog saying notification access is required and gives OK and close different
        // RealtimeLocatorAction kinds, 21 and 22, on the same activity. Both listeners are set
        // before the dialog is shown.
        RealtimeLocatorActivity realtimeLocatorActivity = (RealtimeLocatorActivity) this.target;
        MessageDialog messageDialog = new MessageDialog(realtimeLocatorActivity);
        messageDialog.okListener = new RealtimeLocatorAction(realtimeLocatorActivity, 21);
        messageDialog.closeListener = new RealtimeLocatorAction(realtimeLocatorActivity, 22);
        messageDialog.showNotificationAccessRequired();
    }

    @Override
    public void onRequestCancelled() {
        int code = RealtimeLocatorActivity.CLASS_CONSTANT;
        // A cancelled request does the same as the denied path, then also refreshes the activity's
        // own notification.
        RealtimeLocatorActivity realtimeLocatorActivity = (RealtimeLocatorActivity) this.target;
        LocationMapViewModel.markReady(realtimeLocatorActivity.getViewModel());
        realtimeLocatorActivity.refreshMyNotification();
    }

    /** An ad-consent or ad-check result (ExtendedDmMarker) is the permission result here. */
    @Override
    public void onResult(boolean result) {
        onPermissionResult(result);
    }

    @Override
    public void onPermissionResult(boolean isGranted) {
        // Kind 5 closes its activity whatever the result. Kind 18 routes by sign-in state, kind 22
        // leaves the permission page, and every other kind passes the flag to its
        // ControllerCenter.
        switch (this.kind) {
            case 5:
                ((BaseActivity) this.target).finish();
                return;
            case 18: {
                // The isGranted flag is not used for kind 18; only the stored signedIn value
                // decides where the user goes.
                SignInCheck signInCheck = (SignInCheck) this.target;
                boolean signedIn = signInCheck.signedIn;
                StreetViewCallback streetViewCallback = (StreetViewCallback) signInCheck.callback;
                // Signed-in users open the realtime locator and everyone else opens sign-in. In
                // both cases the intent is built from the callback activity's inner activity field
                // and started from the callback activity itself.
                if (signedIn) {
                    Context context = streetViewCallback.activity;
                    BaseActivity callbackActivity = streetViewCallback.activity;
                    int i = LocatorActivity.ZERO_CODE;
                    BaseActivity context1 = callbackActivity.activity;
                    context.startActivity(new Intent(context1, RealtimeLocatorActivity.class));
                } else {
                    Context context = streetViewCallback.activity;
                    BaseActivity callbackActivity = streetViewCallback.activity;
                    int i = LocatorActivity.ZERO_CODE;
                    BaseActivity context1 = callbackActivity.activity;
                    context.startActivity(new Intent(context1, SignInActivity.class));
                }
                return;
            }
            case 22: {
                PermissionActivity permissionActivity = (PermissionActivity) this.target;
                Context applicationContext = permissionActivity.getApplicationContext();
                Objects2.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
                // The splash page is saved and the click is logged before the branch, so both
                // outcomes record them.
                SplashPreferences.saveSplashPage(applicationContext, PageType.SplashPage);
                AnalyticsHelper.trackEventFromApp("permission_page_click_done");
                if (isGranted) {
                    // On grant, LaunchBlock runs on the activity's lifecycle scope with the main
                    // dispatcher, so the work is tied to that activity's lifecycle.
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(permissionActivity);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = AppDispatchers.defaultDispatcher;
                    CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new LaunchBlock(permissionActivity, null), 2);
                } else {
                    // On denial, the user goes back to splash with an extra naming this page as
                    // the origin, and the permission page finishes so back does not return to it.
                    Intent intent = new Intent(permissionActivity, SplashActivity.class);
                    intent.putExtra("ACTIVITY_WHERE_FROM", PermissionActivity.class.getName());
                    permissionActivity.startActivity(intent);
                    permissionActivity.finish();
                }
                return;
            }
            default:
                ((ControllerCenter) this.target).deliverResult(isGranted);
                return;
        }
    }

    public void showSplashAd(SplashActivity splashActivity, AdUnit adUnit) {
        // Passes the call to the wrapped handler and does nothing when there is none. onShowSplash
        // reaches the same code.
        AdRequestHandler splashAdCallback = (AdRequestHandler) this.target;
        if (splashAdCallback != null) {
            splashAdCallback.onShowSplash(splashActivity, adUnit);
        }
    }

    public PooledItem obtainPooledItem() {
        PooledItem pooledObject = null;
        // Kind 10 only. The deque itself is the lock, so it is shared safely with
        // recyclePooledItem. An item taken here is removed from the deque, and a new PooledItem is
        // made when the deque is empty.
        synchronized ((ArrayDeque) this.target) {
            if (!((ArrayDeque) this.target).isEmpty()) {
                pooledObject = (PooledItem) ((ArrayDeque) this.target).poll();
            }
            if (null == pooledObject) {
                return new PooledItem();
            }
            return pooledObject;
        }
    }

    public void recyclePooledItem(PooledItem pooledObject) {

        synchronized ((ArrayDeque) this.target) {
            // At most 10 items are kept, and any extra is dropped. For example, with 10 already
            // queued the 11th is not stored. A null item throws NullPointerException from
            // ArrayDeque.offer when there is room.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(pooledObject);
            }
        }
    }

    /**
     * The view callbacks from here on forward to the frame layout's public members; its protected
     * ones are reachable only inside the FAN package.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ((AdComponentFrameLayout) this.target).measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void execute() {
        // Kind 7 works on the caller ID page and every other kind on the settings page. Both ask
        // for overlay permission with request code 888, passing that page's activity field.
        switch (kind) {
            case 7: {
                int code = CallerIdActivity.pageCode;
                CommonUtils.requestOverlayPermission(((CallerIdActivity) this.target).activity, 888);
                return;
            }
            default: {
                int code = SettingActivity.SETTING_CONSTANT;
                CommonUtils.requestOverlayPermission(((SettingActivity) this.target).activity, 888);
                return;
            }
        }
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        ((AdComponentFrameLayout) this.target).addView(view, index, layoutParams);
    }

    @Override
    public void decodeUnsupported(Context context, AdLoadRequest adLoadRequest, ClientListener clientListener) {
        throw null;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        ((AdComponentFrameLayout) this.target).setLayoutParams(params);
    }

    @Override
    public void addView(View view) {
        ((AdComponentFrameLayout) this.target).addView(view);
    }

    @Override
    public void onAttachedToWindow() {
        // Protected frame-layout callbacks can't be forwarded from outside its package, so these
        // overrides throw instead of doing nothing quietly.
        throw new UnsupportedOperationException("FrameLayout.onAttachedToWindow is protected; only FAN's own parent api reaches it");
    }

    @Override
    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        throw new UnsupportedOperationException("FrameLayout.setMeasuredDimension is protected; only FAN's own parent api reaches it");
    }

    @Override
    public void addView(View view, int index) {
        ((AdComponentFrameLayout) this.target).addView(view, index);
    }

    @Override
    public void onDetachedFromWindow() {
        throw new UnsupportedOperationException("FrameLayout.onDetachedFromWindow is protected; only FAN's own parent api reaches it");
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        ((AdComponentFrameLayout) this.target).addView(view, layoutParams);

    }

    @Override
    public void addView(View view, int width, int height) {
        ((AdComponentFrameLayout) this.target).addView(view, width, height);

    }

    @Override
    public void bringChildToFront(View view) {
        ((AdComponentFrameLayout) this.target).bringChildToFront(view);
    }

    @Override
    public void onLoadResult(AdError2 adError) {
        // Kinds 5, 18 and 22 hold an activity or a sign-in check, not a ControllerCenter, so they
        // ignore ad events. onAdClicked, onAdClosed, onAdImpression, onAdShowed and onAdEvent
        // filter the same three kinds.
        switch (kind) {
            case 5:
            case 18:
            case 22:
                return;
            default:
                ((ControllerCenter) this.target).deliverError(adError);
                return;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        ((AdComponentFrameLayout) this.target).onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        throw new UnsupportedOperationException("FrameLayout.onVisibilityChanged is protected; only FAN's own parent api reaches it");
    }

    /**
     * Dialogs are not shown for destroyed or finishing activities, and a backgroundLayout of -1
     * turns the feature off. A dialog already showing has its pending dismiss task removed and is
     * dismissed before a new one replaces it.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
        // getClass() here only forces a NullPointerException when target is null, before any field
        // is read.
        appOpenAdManager.getClass();
        AppContext helper = AppContext.instance;
        if (helper.config().backgroundLayout != -1) {
            // loadedAds pairs each shown dialog with its pending dismiss runnable. The old
            // runnable is unscheduled and unmapped first so it can't fire later, and then
            // onDestroy dismisses the dialog and clears loadedAd.
            if (appOpenAdManager.loadedAd != null && appOpenAdManager.loadedAd.isShowing()) {
                AppTaskExecutor.getInstance().removeFromMainThread((Runnable) appOpenAdManager.loadedAds.get(appOpenAdManager.loadedAd));
                appOpenAdManager.loadedAds.remove(appOpenAdManager.loadedAd);
                onDestroy();
            }
            // The dialog is built on the activity held by currentActivity, not on the paused
            // activity passed in. Its last argument, 0, marks the loaded variant.
            appOpenAdManager.loadedAd = new AdCoverDialog(this, (Context) appOpenAdManager.currentActivity.get(), helper.config().theme, 0);
            appOpenAdManager.loadedAd.show();
            // This runnable is scheduled below and kept in loadedAds against the new dialog, so a
            // later pause can cancel it.
            com.facebook.f dismissTask = new com.facebook.f(this, 5);
            FullScreenConfig fullScreenConfig = helper.config();
            // The dialog is dismissed 100 ms after the configured loading delay. For example, a
            // delay of 2000 gives a 2100 ms delay.
            long delay = fullScreenConfig.loadingDelay + 100L;
            AppTaskExecutor.getInstance().postToMainThreadDelayed(dismissTask, delay);
            appOpenAdManager.loadedAds.put(appOpenAdManager.loadedAd, dismissTask);
        }
    }

    @Override
    public void onStartup() {
        // Closes the loading dialog, if any. The dialog is made cancelable first, then dismissed
        // only while its context is not restricted and it is showing. Any exception from
        // dismissing is printed and swallowed, and loadingAd is cleared in every case so later
        // calls see no dialog.
        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
        if (appOpenAdManager.loadingAd != null) {
            appOpenAdManager.loadingAd.setCancelable(true);
            appOpenAdManager.loadingAd.setCanceledOnTouchOutside(true);
            try {
                Context ownerActivity = appOpenAdManager.loadingAd.getContext();
                if (ownerActivity != null && !ownerActivity.isRestricted() && appOpenAdManager.loadingAd.isShowing()) {
                    appOpenAdManager.loadingAd.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            appOpenAdManager.loadingAd = null;
        }
    }

    /**
     * Volume, pause, play and the fullscreen callbacks are left empty. Only video completion is
     * passed on.
     */
    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public void onSuccess(Object result) {
        // A null location means no fix, so nothing is passed on. Otherwise the pair returned by
        // CoordinateConverter.transform overwrites latitude and then longitude on the same
        // Location object, which then goes to the listener held in target.
        Location location = (Location) result;
        if (location != null) {
            double[] toWGS = CoordinateConverter.transform(location.getLatitude(), location.getLongitude());
            location.setLatitude(toWGS[0]);
            location.setLongitude(toWGS[1]);
            ((android.location.LocationListener) this.target).onLocationChanged(location);
        }
    }


    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Tells the mediation callback the native ad's video finished, and is skipped while that
        // callback field is null.
        MediationNativeAdCallback facebookRtbNativeAd = ((FacebookRtbNativeAd) this.target).c;
        if (facebookRtbNativeAd != null) {
            facebookRtbNativeAd.onVideoComplete();
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 5:
            case 18:
            case 22:
                return;
            case 21:
                // Kind 21 holds an app-open ad adapter, and a click is reported only when its
                // mediation callback is set.
                MediationAdCallback pAGNativeAd = ((PangleAppOpenAd) this.target).e;
                if (pAGNativeAd != null) {
                    pAGNativeAd.reportAdClicked();
                    return;
                }
                return;
            default:
                ((ControllerCenter) this.target).onAdClicked();
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 5:
            case 18:
            case 22:
                return;
            default:
                ((ControllerCenter) this.target).onAdClosed();
                return;
        }
    }

    @Override
    public void onAdDismissed() {
        // Unlike the methods around it, this one has no kind switch, so target must be a
        // PangleAppOpenAd or the cast throws.
        MediationAdCallback pAGNativeAd = ((PangleAppOpenAd) this.target).e;
        if (pAGNativeAd != null) {
            pAGNativeAd.onAdClosed();
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 5:
            case 18:
            case 22:
                return;
            default:
                ((ControllerCenter) this.target).onAdImpression();
                return;
        }
    }

    @Override
    public void onAdShowed() {
        switch (kind) {
            case 5:
            case 18:
            case 22:
                return;
            case 21:
                // Opened is reported before impression, and both are skipped when no mediation
                // callback is set.
                PangleAppOpenAd pangleAppOpenAd = (PangleAppOpenAd) this.target;
                MediationAdCallback c = pangleAppOpenAd.e;
                if (c != null) {
                    c.onAdOpened();
                    pangleAppOpenAd.e.reportAdImpression();
                    return;
                }
                return;
            default:
                ((ControllerCenter) this.target).onAdShowed();
                return;
        }
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override

    public void onEnterFullscreen(MediaView mediaView) {
    }

    /**
     * Kind 13 reaches the listener through the request's client; every other kind uses the
     * controller's own listener. A null listener drops the error.
     */
    @Override
    public void onError(String str) {
        switch (kind) {
            case 13: {
                ErrorCallback callback = (ErrorCallback) ((ApiRequest) this.target).holder.getListener();
                if (callback != null) {
                    callback.onError(str);
                }
                return;
            }
            default: {
                ErrorCallback dialogListener = (ErrorCallback) ((ControllerCenter) this.target).listener;
                if (dialogListener != null) {
                    dialogListener.onError(str);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onAdEvent(FeedbackView kl) {
        switch (kind) {
            case 5:
            case 18:
            case 22:
                return;
            default:
                ControllerCenter controllerCenter = (ControllerCenter) this.target;
                String messageText = kl.getTitle();
                AdResult result = new AdResult();
                result.type = 1;
                result.value = messageText;
                controllerCenter.deliver(result);
                return;
        }
    }


    @Override
    public void onSuccess(String str) {
        // Kind 13 passes the raw response straight to the request client's listener. Other kinds
        // parse it as an AccountBean first.
        switch (this.kind) {
            case 13: {
                ErrorCallback callback = (ErrorCallback) ((ApiRequest) this.target).holder.getListener();
                if (callback != null) {
                    callback.onSuccess(str);
                }
                return;
            }
            default: {
                AccountBean accountBean = ApiClient.getGson().fromJson(str, AccountBean.class);
                ControllerCenter controller = (ControllerCenter) this.target;
                // Only code 1 counts as success, and the listener then gets the raw JSON string,
                // not the parsed bean. Any other code sends the bean's message to onError, and a
                // null parse result sends an empty message.
                if (accountBean != null && accountBean.getCode().intValue() == 1) {
                    ErrorCallback callback = (ErrorCallback) controller.listener;
                    if (callback != null) {
                        callback.onSuccess(str);
                    }
                    return;
                } else {
                    ErrorCallback callback = (ErrorCallback) controller.listener;
                    if (callback != null) {
                        callback.onError(accountBean == null ? "" : accountBean.getMessage());
                    }
                    return;
                }
            }
        }
    }

    @Override
    public Decoder build(MultiModelLoaderFactory factory) {
        // Each call makes a new loader over the Resources held in target.
        return new ResourceIdUriLoader((Resources) this.target, ResourceDefaults.instance);
    }

    /**
     * A loadingLayout of -1 disables the loading dialog. The last constructor argument is 1
     * here and 0 for the loaded dialog in onActivityPaused.
     */
    @Override
    public void showLoadingDialog(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
        appOpenAdManager.getClass();
        AppContext helper = AppContext.instance;
        if (helper.config().loadingLayout != -1) {
            appOpenAdManager.loadingAd = new AdCoverDialog(this, (Context) appOpenAdManager.currentActivity.get(), helper.config().theme, 1);
            // The show listener is attached before show(), so it fires for this showing. The last
            // constructor argument is 1, which marks the loading variant.
            appOpenAdManager.loadingAd.setOnShowListener(new DialogClickListener(this, 0));
            appOpenAdManager.loadingAd.show();
        }
    }

    @Override
    public void onReset() {
        // getClass() only null-checks the fragment. A new LoadRingtonesTask of kind 2 is then
        // started with no parameters.
        MyMusicRingtoneFragment musicRingtoneFragment = (MyMusicRingtoneFragment) this.target;
        musicRingtoneFragment.getClass();
        new LoadRingtonesTask(musicRingtoneFragment, 2).execute(new Void[0]);
    }

    @Override
    public void onRefresh() {
        // Does nothing but ask the user, with a short toast, to grant storage permission.
        Toast.makeText(((MyMusicRingtoneFragment) this.target).activity, R.string.ask_storage_permission_, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancel() {
        // Both branches post after 500 ms on a Handler tied to the calling thread's Looper, so
        // this must run on a thread that has one. Kind 7 posts one runnable and every other kind
        // posts another.
        switch (kind) {
            case 7:
                new Handler().postDelayed(new com.facebook.f(this, 13), 500L);
                return;
            default:
                new Handler().postDelayed(new SwitchRunnable(this, 4), 500L);
                return;
        }
    }

    @Override
    public void onShowSplash(SplashActivity splashActivity, AdUnit adUnit) {
        showSplashAd(splashActivity, adUnit);
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onDestroy() {
        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
        if (appOpenAdManager.loadedAd != null) {
            appOpenAdManager.loadedAd.setCancelable(true);
            appOpenAdManager.loadedAd.setCanceledOnTouchOutside(true);
            try {
                Context ownerActivity = appOpenAdManager.loadedAd.getContext();
                if (ownerActivity != null && !ownerActivity.isRestricted() && appOpenAdManager.loadedAd.isShowing()) {
                    appOpenAdManager.loadedAd.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            appOpenAdManager.loadedAd = null;
        }
    }

    @Override
    public void loadAd(ComponentActivity activity, String placement, boolean flag, ControllerCenter controller) {
        // With a handler, the whole request goes to it. Without one, the controller is told of the
        // failure directly.
        AdRequestHandler handler = (AdRequestHandler) this.target;
        if (handler != null) {
            handler.loadAd(activity, placement, flag, controller);
        } else {
            // No handler available: report a failed load to the caller
            boolean enabled = AdError2.enabled;
            byte[] encoded = {52, -113, -94, 126, -127, -12, 2, -53, 61, -117, -118, 126, -108, -10, 21, -8, 121, -81, -104,
                    48, -101, -28, 28, -26};
            byte[] mask = {89, -58, -21, 16, -11, -111, 112, -118};
            int index = 0;
            int maskIndex = 0;
            while (index < 24) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                encoded[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            // The error is delivered before the false result, so the controller sees why the load
            // failed before it is told the load is over.
            controller.deliverError(new AdError2());
            controller.deliverResult(false);
        }
    }

    @Override
    public Object get() {
        // Each call builds a new bundle from the helper's stored context, a new AdError2 and an
        // OptionSet made with 13.
        Context context = (Context) ((ActivityHelper) this.target).value;
        AdError2 adError = new AdError2();
        OptionSet options = new OptionSet(13);
        return new ComponentBundle(context, adError, options);
    }


    @Override
    public AnimatableValue createIterator() {
        // Held or moving, the point keyframes carry no path, so points run straight from start to
        // end value.
        return new TypedKeyframeAnimation((ArrayList) this.target, 1);
    }


    @Override
    public List getBackingList() {
        // Returns the held list itself, so changes made through it show up in every view built on
        // this instance.
        return (ArrayList) this.target;
    }

    @Override
    public boolean isSingleItem() {
        // True only for exactly one keyframe that is also fixed. An empty list or two keyframes
        // give false.
        ArrayList frames = (ArrayList) this.target;
        return frames.size() == 1 && ((AnimationKeyframe) frames.get(0)).isFixed();

    }


    @Override
    public void onCallLogUpdated(ArrayList callLogs, boolean enabled) {
        // The list passed in is not read. enabled false loads the Denied state and enabled true
        // loads PermanentlyDenied.
        CallLogActivity artistsActivity = (CallLogActivity) this.target;
        if (!enabled) {
            CallLogActivity.viewModelOf(artistsActivity).load(CallLogState.Denied);
        } else {
            CallLogActivity.viewModelOf(artistsActivity).load(CallLogState.PermanentlyDenied);
        }
    }

    @Override
    public void loadCallLogs(ArrayList callLogs, boolean enabled) {
        // Both arguments are ignored. The view model reloads from a new CallLogSource over the
        // activity's content resolver.
        CallLogActivity artistsActivity = (CallLogActivity) this.target;
        CallLogViewModel viewModel = CallLogActivity.viewModelOf(artistsActivity);
        ContentResolver contentResolver = artistsActivity.getContentResolver();
        Objects2.checkExpressionNotNull(contentResolver, "getContentResolver(...)");
        viewModel.load(new CallLogSource(contentResolver));
    }

    @Override
    public boolean writeStreamToFile(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        BufferPool bufferPool = (BufferPool) this.target;
        // Borrows a buffer of 65536 bytes from the pool. The outer finally hands it back even when
        // copying throws.
        byte[] bufferBytes = (byte[]) bufferPool.get(byte[].class, 65536);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                // Copies until read returns -1. For example, a stream of 150000 bytes might arrive
                // as 65536, 65536 and 18928 bytes, and the loop stops at the next read.
                while (true) {
                    int read = inputStream.read(bufferBytes);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bufferBytes, 0, read);
                }
                // Success is set only after close succeeds. An IOException returns false and may
                // leave a partial file, and closing again in finally does no harm. The input
                // stream is left open for the caller.
                outputStream.close();
                z = true;
            } catch (IOException e) {
                z = false;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e3) {
                    }
                }
            }
        } finally {
            bufferPool.put(bufferBytes);
        }
        return z;
    }


    @Override
    public void onPurchasesUpdated(List purchases) {
        // Only the non-null check touches the purchases list. Subscription state comes from
        // AdConfig2.
        Objects2.checkParameterNotNull(purchases, "purchases");
        int state = AdConfig2.state;
        boolean subscribed = AdConfig2.isSubscribed();
        SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
        if (!subscribed) {
            Toast.makeText(subscribeActivity, R.string.you_have_not_subscribed_yet, Toast.LENGTH_SHORT).show();
            return;
        }
        // The result code -1 is set before the exit-ad check, so it stays in place even when that
        // check ends the method early.
        subscribeActivity.setResult(-1);
        if (subscribeActivity.showExitAdIfNeeded()) {
            return;
        }
        // Reached only when no exit ad was shown: the subscriptions reload, the pro state shows
        // and a confirmation toast appears.
        subscribeActivity.getViewModel().getSubs(subscribeActivity);
        subscribeActivity.showProState();
        Toast.makeText(subscribeActivity, R.string.you_have_subscribed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String toString() {
        // Only kind 24 adds its fragment to the text; every other kind uses the default Object
        // form.
        switch (kind) {
            case 24:
                return super.toString() + "{fragment=" + (RequestManagerFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onResult(ResultSink sink) {
        // Kind 8 builds the contact rows. Every other kind publishes a MainActivity preference
        // read as an int, which is 0 when unset.
        switch (kind) {
            case 8:
                // The helper and comparator are made on first use only, so later calls reuse them.
                if (((ContactActivity) this.target).permissionHelper == null) {
                    ((ContactActivity) this.target).permissionHelper = ActivityHelper.shared;
                }
                if (((ContactActivity) this.target).contactViewModel == null) {
                    ((ContactActivity) this.target).contactViewModel = new MultiComparator(0);
                }
                ContentResolver contentResolver = ((ContactActivity) this.target).getContentResolver();
                // Without READ_CONTACTS, no query runs and only previously collected entries are
                // rebuilt.
                if (ContextCompat.checkSelfPermission(((ContactActivity) this.target).context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                    // Rows come back sorted by the localized sort key. Rows with an empty column 1
                    // are skipped. From the rest, columns 0, 1, 3 and 2 go into four parallel
                    // lists in the same order.
                    Cursor query1 = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactActivity.CONTACT_PROJECTION, null, null, "sort_key COLLATE LOCALIZED ASC");
                    if (query1 != null) {
                        try {
                            while (query1.moveToNext()) {
                                String string = query1.getString(1);
                                if (!TextUtils.isEmpty(string)) {
                                    String string2 = query1.getString(0);
                                    Long valueOf = Long.valueOf(query1.getLong(3));
                                    Long valueOf2 = Long.valueOf(query1.getLong(2));
                                    ((ContactActivity) this.target).recentContacts.add(string2);
                                    ((ContactActivity) this.target).pendingContacts.add(string);
                                    ((ContactActivity) this.target).selectedContacts.add(valueOf);
                                    ((ContactActivity) this.target).loadedContacts.add(valueOf2);
                                }
                            }
                        } catch (Throwable e) {
                            // On failure the cursor is closed before the error is rethrown. The
                            // normal path closes it just below.
                            query1.close();
                            throw e;
                        }
                    }
                    if (query1 != null) {
                        query1.close();
                    }
                }
                ((ContactActivity) this.target).allContacts.clear();
                ((ContactActivity) this.target).filteredContacts.clear();
                // The four lists are appended across calls and not cleared here, so a repeat call
                // adds rows again. The contains check on allContacts keeps duplicates out, based
                // on ContactBean's equality.
                for (int i = 0; i < ((ContactActivity) this.target).recentContacts.size(); i++) {
                    String name = (String) ((ContactActivity) this.target).recentContacts.get(i);
                    String sortLetter = "#";
                    // A null or empty name keeps the sort letter "#".
                    if (name != null && !"".equals(name) && name.length() >= 1) {
                        // Build the spelling of the name, converting each wide character through its gb2312 code
                        ActivityHelper helper = ((ContactActivity) this.target).permissionHelper;
                        String spelling;
                        if (!"".equals(name) && name.length() >= 1) {
                            // The builder is kept in the helper's value field and sized to at
                            // least 64 characters.
                            helper.value = new StringBuilder(Math.max(name.length(), 64));
                            for (int charIndex = 0; charIndex < name.length(); charIndex++) {
                                String part = name.substring(charIndex, charIndex + 1);
                                // A character of one byte in the default charset is appended as it
                                // is. For example, "A" passes straight through, and only wider
                                // characters are looked up.
                                if (part.getBytes().length >= 2) {
                                    int code = 0;
                                    try {
                                        byte[] bytes = part.getBytes("gb2312");
                                        // Encodings of more than two bytes throw, and the catch
                                        // below swallows that error and leaves code at 0.
                                        if (bytes.length > 2 || bytes.length <= 0) {
                                            throw new RuntimeException("illegal resource string");
                                        }
                                        if (bytes.length == 1) {
                                            code = bytes[0];
                                        }
                                        if (bytes.length == 2) {
                                            // Two bytes become one signed value, b0*256 + b1 +
                                            // 256. For example, bytes -80 and -95 give 45056 + 161
                                            // - 65536 = -20319.
                                            code = (bytes[0] + 256) * 256 + (bytes[1] + 256) - 65536;
                                        }
                                    } catch (Exception e) {
                                    }
                                    // Codes 1 to 159 stand for themselves as a single char. Any
                                    // other code picks the spelling of the last table entry not
                                    // above it, and "unknown" is used when no entry qualifies.
                                    if (code > 0 && code < 160) {
                                        part = String.valueOf((char) code);
                                    } else {
                                        part = null;
                                        for (int tableIndex = ActivityHelper.codeTable.length - 1; tableIndex >= 0; tableIndex--) {
                                            if (ActivityHelper.codeTable[tableIndex] <= code) {
                                                part = ActivityHelper.spellingTable[tableIndex];
                                                break;
                                            }
                                        }
                                    }
                                    if (part == null) {
                                        part = "unknown";
                                    }
                                }
                                try {
                                    ((StringBuilder) helper.value).append(part);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                }
                            }
                            spelling = ((StringBuilder) helper.value).toString();
                        } else {
                            spelling = "#";
                        }
                        // Only the first character of the spelling counts, uppercased, and
                        // anything outside A to Z falls back to "#". For example, a spelling that
                        // starts with "u" sorts under "U".
                        if (spelling != null && !"".equals(spelling) && spelling.length() >= 1) {
                            String first = spelling.substring(0, 1).toUpperCase();
                            if (first.matches("[A-Z]")) {
                                sortLetter = first.toUpperCase();
                            }
                        }
                    }
                    // Index i is read from all four lists. When the lists differ in length, the
                    // IndexOutOfBoundsException is caught and that contact is skipped.
                    try {
                        String phone = (String) ((ContactActivity) this.target).pendingContacts.get(i);
                        Long value1 = (Long) ((ContactActivity) this.target).selectedContacts.get(i);
                        Long id = (Long) ((ContactActivity) this.target).loadedContacts.get(i);
                        if (phone != null) {
                            // Spaces are removed from the number. For example, "12 34" becomes
                            // "1234".
                            phone = phone.replace(" ", "");
                        }
                        ContactBean contactsBean = new ContactBean(name, phone, value1, id, sortLetter);
                        if (!((ContactActivity) this.target).allContacts.contains(contactsBean)) {
                            ((ContactActivity) this.target).allContacts.add(contactsBean);
                        }
                    } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                    }
                }
                // The sort uses the comparator stored in the contactViewModel field, which was
                // created as MultiComparator(0).
                Collections.sort(((ContactActivity) this.target).allContacts, ((ContactActivity) this.target).contactViewModel);
                ArrayList resultList = new ArrayList();
                ((ContactActivity) this.target).hasPermission = false;
                // nextLetter is the ALPHABET index of the next header not yet emitted. The list is
                // sorted, so each scan starts there and never goes back.
                int nextLetter = 0;
                for (int position = 0; position < ((ContactActivity) this.target).allContacts.size(); position++) {
                    ContactBean contactsBean2 = (ContactBean) ((ContactActivity) this.target).allContacts.get(position);
                    // The sort letter is always exactly one character, either "#" or A to Z, so
                    // charAt(0) always has a character to read.
                    Character firstLetter = contactsBean2.getSortedLetter().charAt(0);
                    int letterIndex = nextLetter;
                    // Insert a section header before the first contact of each letter, "#" after the alphabet
                    while (true) {
                        // Index 26 works as a stop value past the 26 slots checked, and
                        // ALPHABET[26] itself is never compared. A contact whose letter matches an
                        // ALPHABET entry already used runs on to 26, equals ALPHABET[nextLetter -
                        // 1] there, and gets no header.
                        if (letterIndex > 26) {
                            break;
                        }
                        if (letterIndex != 26 && firstLetter.equals(ContactActivity.ALPHABET[letterIndex])) {
                            ContactRowBean headerRow = new ContactRowBean();
                            headerRow.setEntityRowType(1);
                            headerRow.setContactHeadName(ContactActivity.ALPHABET[letterIndex].toString());
                            resultList.add(headerRow);
                            letterIndex++;
                            nextLetter = letterIndex;
                            break;
                        }
                        // Once no remaining letter matches and the contact does not share the
                        // last header's letter, one "#" header goes before it. hasPermission is
                        // reused here to record that this header was already added.
                        if (letterIndex == 26 && (nextLetter == 0 || !firstLetter.equals(ContactActivity.ALPHABET[nextLetter - 1])) && position < ((ContactActivity) this.target).allContacts.size() && !((ContactActivity) this.target).hasPermission) {
                            ContactRowBean hashRow = new ContactRowBean();
                            hashRow.setEntityRowType(1);
                            hashRow.setContactHeadName("#");
                            resultList.add(hashRow);
                            ((ContactActivity) this.target).hasPermission = true;
                            break;
                        }
                        letterIndex++;
                    }

                    ContactRowBean contactRow = new ContactRowBean();

                    // Header rows use type 1, while contact rows take their type from the
                    // activity's contactSource.
                    contactRow.setEntityRowType(((ContactActivity) this.target).contactSource);
                    contactRow.setContactsBean(contactsBean2);
                    resultList.add(contactRow);
                }
                // The full list of headers and contacts is published once, after every contact has
                // been placed.
                sink.publish(resultList);
                return;
            default:
                sink.publish(AppUtils3.getIntPref(((MainActivity) this.target).getApplicationContext(), "setting func ad should show after twice splash", 0));
                return;
        }
    }

}
