/*
 * Runs the main screen: a two-column grid of feature entries backed by MainViewModel, a banner ad
 * slot, promo, settings and subscription icons, and an exit dialog on back. setupUi creates the
 * view model before the adapter. It then subscribes to an int stream from the "settings" data
 * store, subscribed on ServiceRegistry.REGISTRY and delivered on the main scheduler to
 * RatingTriggerConsumer. Both Rx subscriptions here go into the base class's disposables.
 * requestNotificationPermission binds PhoneStateService once, then either asks for notification
 * permission and hands the ad warmup to that request, or starts the ads SDK and warms up at once.
 * onResume detaches the banner and records the time, and onDestroy binds it again.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import map.mobile.number.caller.id.blocker.AccountCheckTask;
import map.mobile.number.caller.id.blocker.ActionCompletable;
import map.mobile.number.caller.id.blocker.ActionDispatcher;
import map.mobile.number.caller.id.blocker.ActivityHelper;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdController2;
import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.ConnectionHandler;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.mobile.number.caller.id.blocker.AnalyticsUtils;
import map.mobile.number.caller.id.blocker.AppState;
import map.mobile.number.caller.id.blocker.AppUtils5;
import map.mobile.number.caller.id.blocker.CallableObservable;
import map.mobile.number.caller.id.blocker.CallbackDisposable;
import map.mobile.number.caller.id.blocker.CompletableTask;
import map.mobile.number.caller.id.blocker.ConsumerObserver;
import map.mobile.number.caller.id.blocker.ConsumerSubscriber;
import map.mobile.number.caller.id.blocker.DataStoreHolder;
import map.mobile.number.caller.id.blocker.DisposableHandle;
import map.mobile.number.caller.id.blocker.DisposeAndSubscribe;
import map.mobile.number.caller.id.blocker.EmptyActions;
import map.mobile.number.caller.id.blocker.MainObserver;
import map.mobile.number.caller.id.blocker.ErrorHandler;
import map.mobile.number.caller.id.blocker.ErrorPlugins;
import map.mobile.number.caller.id.blocker.FlowableStream;
import map.mobile.number.caller.id.blocker.IconHolder;
import map.mobile.number.caller.id.blocker.IntPreferenceReader;
import map.mobile.number.caller.id.blocker.MainSchedulers;
import map.mobile.number.caller.id.blocker.MappedFlowable;
import map.mobile.number.caller.id.blocker.ObservableStream;
import map.mobile.number.caller.id.blocker.ObserveOnFlowable;
import map.mobile.number.caller.id.blocker.PermissionRequest;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.RxScheduler;
import map.mobile.number.caller.id.blocker.SchedulingObserver;
import map.mobile.number.caller.id.blocker.ServiceRegistry;
import map.mobile.number.caller.id.blocker.StartActivityRunnable;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.mobile.number.caller.id.blocker.Strings;
import map.mobile.number.caller.id.blocker.SubscribeOnFlowable;
import map.mobile.number.caller.id.blocker.Scheduler;
import map.mobile.number.caller.id.blocker.WrappedFlowable;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.BottomSheetWithNativeAdDialogWithHolder;

/**
 * Overrides hooks declared by BaseActivity; the context, app and disposables fields used here come
 * from that base class.
 */
public class MainActivity extends BaseActivity {

    /**
     * The views below are set by MainActivity_ViewBinding and reset to null by its unbind, so they
     * are null before binding and after unbinding.
     */
    @BindView(R.id.entryListMain)
    RecyclerView mFunctionEntryList;

    @BindView(R.id.bannerAdContainer)
    FrameLayout bannerAdContainer;

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_our_app_icon)
    ImageView mIvOurAppAd;
    @BindView(R.id.iv_our_app_ad)
    ImageView mIvOurAppAdFlag;
    @BindView(R.id.iv_subs_enter)
    ImageView mIvSubsEnter;
    @BindView(R.id.iv_image_ad)
    ImageView mImageAd;
    @BindView(R.id.tv_title_ad)
    TextView mTvTitleAd;
    @BindView(R.id.tv_describe_ad)
    TextView mTvDescribeAd;
    @BindView(R.id.btn_ad)
    Button mBtnAd;
    @BindView(R.id.unifiedNativeAdView_holder_ad)
    NativeAdView mHolderNativeAdViewAd;
    @BindView(R.id.adRootContainer)
    ConstraintLayout mAdRootContainer;

    /**
     * Created in registerNative, which setupUi calls first; the entry adapter receives this same
     * instance.
     */
    public MainViewModel viewModel;
    /**
     * Read only by onViewClicked to choose how settings is started; this class never assigns it,
     * so it keeps its initial 0 here.
     */
    public int launchCount = 0;

    /**
     * Created on the first back press and reused for every later one.
     */
    public BottomSheetWithNativeAdDialogWithHolder bottomSheetDialog;

    // Runs the default back handling, bypassing the exit dialog.
    public static void callSuperOnBackPressed(MainActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void initRxStreams() {
        IconHolder iconHolder = new IconHolder(this, 19);
        // Work is subscribed on ServiceRegistry.REGISTRY, and the SchedulingObserver below
        // delivers results on the main scheduler to the ActivityHelper-backed observer.
        ObservableStream stream = new CallableObservable(iconHolder, 0).subscribeOn(ServiceRegistry.REGISTRY);
        RxScheduler mainScheduler = MainSchedulers.getScheduler();
        ActivityHelper activityHelper = new ActivityHelper(this, 19);
        ConsumerObserver observer = new ConsumerObserver(activityHelper, 1);
        // Subscribes directly; failures other than NPE are reported and rethrown as NPE
        try {
            stream.subscribeActual(new SchedulingObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorPlugins.onError(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // Added only after a successful subscribe, so when the block above throws, nothing is
        // registered for disposal.
        disposables.add(observer);
    }

    @Override
    public final void requestNotificationPermission() {
        // Set before the null check because the bind call below goes through this context.
        AdManager2.appContext = getApplicationContext();
        // PhoneStateService runs bound to the app: ConnectionHandler keeps its binder in
        // AdManager2.controller and makes the service foreground while a screen is started.
        if (AdManager2.controller == null) {
            // BIND_AUTO_CREATE creates the service if it is not running; once controller is set,
            // later calls skip the bind.
            AdManager2.appContext.bindService(new Intent(this, PhoneStateService.class), new ConnectionHandler(1), Context.BIND_AUTO_CREATE);
        }
        // Shared final step: it runs directly when no prompt is needed, or is wrapped in an
        // ActionDispatcher and handed to the permission request.
        DisposeAndSubscribe warmupAd = new DisposeAndSubscribe(this);
        // 动态申请 / 权限检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only API 33 and above needs the runtime notification permission, and only while
            // notifications are disabled; every other case starts the ads SDK at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                PermissionRequest permissionRequest = new PermissionRequest(this);
                permissionRequest.addPermission(Manifest.permission.POST_NOTIFICATIONS);
                permissionRequest.request(new ActionDispatcher(warmupAd, 0));
            } else {
                AdManager2.startGoogleMobileAdsSdk();
                warmupAd.invoke();
            }
        } else {
            // Below API 26 the same steps as the no-prompt branch run.
            AdManager2.startGoogleMobileAdsSdk();
            warmupAd.invoke();
        }
    }

    private void registerNative() {
        // ViewModelProvider scopes the model to this activity, so a configuration change gets back
        // the same instance.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // LiveData calls MainObserver only while this activity is at least started, and stops
        // observing when it is destroyed.
        viewModel.entryStateLive.observe(this, new MainObserver(this, 1));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_main_xml;
    }

    @Override
    public final void setupUi() {
        // Must come before the adapter is built, because the adapter takes viewModel.
        registerNative();

        // Two columns; the item decoration adds horizontal and vertical gaps read from two
        // dimension resources.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        getEntryListElement().setLayoutManager(manager);

        int horizontalGapSize = getResources().getDimensionPixelSize(R.dimen.function_entry_horizontal_gap_size_main_page);
        int verticalSpaceInPixels = getResources().getDimensionPixelSize(R.dimen.function_entry_vertical_gap_size_main_page);
        getEntryListElement().addItemDecoration(new CustomGridSpacingItemDecoration(horizontalGapSize, verticalSpaceInPixels));
        getEntryListElement().setAdapter(new MainFunctionEntryAdapter(viewModel));

        AnalyticsUtils.trackEventFromApp("main_page_display");

        StatusBarUtils.applyDarkModeStrategy(this);
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyNavigationBarStyle(this);

        // distinctUntilChanged forwards a VIP status only when it differs from the previous one,
        // so VipStatusObserver is not rerun for repeated values.
        Transformations.distinctUntilChanged(AdConfig2.vipStatus).observe(this, new VipStatusObserver(this));

        // Lazily creates the shared "settings" data store
        Context applicationContext = getApplicationContext();
        if (DataStoreHolder.dataStore == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from building two stores.
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.dataStore == null) {
                    Context appContext = applicationContext.getApplicationContext();
                    DataStoreHolder.dataStore = new RxPreferenceDataStoreBuilder(appContext, "settings").build();
                }
            }
        }
        RxDataStore dataStore = DataStoreHolder.dataStore;
        // Pipeline: each preference snapshot is mapped to an int by IntPreferenceReader,
        // subscribed on ServiceRegistry.REGISTRY, moved to the main scheduler with a buffer, and
        // consumed by RatingTriggerConsumer.
        FlowableStream preferences = dataStore.data();
        IntPreferenceReader reader = new IntPreferenceReader();
        MappedFlowable mapped = new MappedFlowable(preferences, reader);
        Scheduler scheduler = ServiceRegistry.REGISTRY;
        DataStoreHolder.requireNonNull(scheduler, "scheduler is null");
        SubscribeOnFlowable subscribed = new SubscribeOnFlowable(mapped, scheduler);
        RxScheduler mainScheduler = MainSchedulers.getScheduler();
        int bufferSize = FlowableStream.BUFFER_SIZE;
        // The buffer size must be positive; 0 or below throws IllegalArgumentException before
        // anything subscribes.
        if (bufferSize <= 0) {
            String message = Strings.concatInt(bufferSize, "bufferSize > 0 required but it was ");
            throw new IllegalArgumentException(message);
        }
        ObserveOnFlowable observed = new ObserveOnFlowable(subscribed, mainScheduler, bufferSize);
        FlowableStream launchCounts = new WrappedFlowable(observed);
        RatingTriggerConsumer ratingTrigger = new RatingTriggerConsumer(this);
        // Stream errors go to ErrorHandler; the subscriber is kept in disposables like the one in
        // initRxStreams.
        ErrorHandler errorHandler = new ErrorHandler(9);
        ConsumerSubscriber subscriber = new ConsumerSubscriber(ratingTrigger, errorHandler);
        launchCounts.subscribe(subscriber);
        disposables.add(subscriber);
    }

    private RecyclerView getEntryListElement() {
        return mFunctionEntryList;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 666, and only when overlay permission is now granted, the base
        // context is set and AppState.countryCodeSet is true; onDestroy resets that flag to false.
        if (requestCode == 666 && Settings.canDrawOverlays(this) && context != null && AppState.countryCodeSet) {
            AdManager adManager = new AdManager(this, 20);
            CompletableTask task = new ActionCompletable(adManager);
            Scheduler scheduler = ServiceRegistry.REGISTRY;
            // Both subscribeOn and observeOn use ServiceRegistry.REGISTRY, and completion goes to
            // EmptyActions.NOOP.
            CallbackDisposable callback = task.subscribeOn(scheduler).observeOn(scheduler).subscribe(EmptyActions.NOOP);
            disposables.add(callback);

            // Reads the shared controller once into a local, so the null check and the release use
            // the same object.
            AdController2 cm = AdManager2.controller;
            if (cm != null) {
                cm.handle.release();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsUtils.trackKeyValueEvent("main_page_click", "back");
        // Pressing back never finishes the screen directly; the default back handling runs only
        // when the dialog invokes this callback.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetWithNativeAdDialogWithHolder(this, () -> callSuperOnBackPressed(this));
        }
        bottomSheetDialog.show();
        AnalyticsUtils.trackEventFromApp("exit_dialog_display");
    }

    /**
     * Wall-clock time of the last onResume for a non-VIP user, in milliseconds; it stays 0 until
     * then, and onDestroy compares against it.
     */
    public long last_resume = 0L;
    /**
     * Disposed in onDestroy if set and not yet disposed; this class never assigns it.
     */
    public DisposableHandle disposable;
    @Override
    public final void onDestroy() {
        if (disposable != null && disposable.isDisposed() == false) {
            disposable.dispose();
        }

        super.onDestroy();

        // Clearing the flag makes onActivityResult ignore request 666 until something sets it
        // again.
        AppState.countryCodeSet = false;
        if (AdConfig2.isVipMember() == false) {
            long cur = System.currentTimeMillis();
            // Example: destroyed 500 ms after resuming gives diff 500, so DelayedBannerRefresh
            // sleeps 500 ms on the app executor before binding; 2500 ms binds at once. With
            // last_resume still 0, diff is huge and the else branch runs.
            long diff = cur - last_resume;
            if(diff < 2000) {
                LocatorApp.getExecutor().execute(new DelayedBannerRefresh(this, diff));
            }else{
                AdManager.getInstance().onBind(bannerAdContainer);
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        {
            if (!AdConfig2.isVipMember()) {
                try {
                    // If this package is installed, the promo icon and its flag are hidden;
                    // NameNotFoundException means it is absent, so both are shown.
                    getPackageManager().getPackageInfo("map.ly.gps.navigation.route.planer", 0);
                    mIvOurAppAd.setVisibility(View.GONE);
                    mIvOurAppAdFlag.setVisibility(View.GONE);
                } catch (PackageManager.NameNotFoundException ignored) {
                    mIvOurAppAd.setVisibility(View.VISIBLE);
                    mIvOurAppAdFlag.setVisibility(View.VISIBLE);
                }
            } else {
                mIvOurAppAd.setVisibility(View.GONE);
                mIvOurAppAdFlag.setVisibility(View.GONE);
            }
        }

        {
            // For non-VIP users, detaches the banner and stamps last_resume for the delay check in
            // onDestroy.
            if (AdConfig2.isVipMember() == false){
                AdManager.getInstance().onDetach(bannerAdContainer);
                last_resume = System.currentTimeMillis();
            }
        }
    }

    @OnClick({R.id.iv_setting, R.id.iv_our_app_icon, R.id.iv_subs_enter})
    public void onViewClicked(View view) {
        // One handler serves the three ids listed in @OnClick and branches on the clicked view's
        // id.
        int viewId = view.getId();
        if (viewId == R.id.iv_setting) {
            AnalyticsUtils.trackKeyValueEvent("main_page_click", "settings");
            // Below 3, settings is started directly from the base context; at 3 or more, the start
            // is posted through runOnUiThread.
            if (launchCount < 3) {
                startActivity(new Intent(context, SettingActivity.class));
            } else {
                startActivityOnUiThread(SettingActivity.class);
            }
        } else if (viewId == R.id.iv_our_app_icon) {
            AnalyticsUtils.trackKeyValueEvent("main_page_click", "ad_icon");
            boolean canGoGooglePlay = false;
            try {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                // Only SUCCESS allows the store jump. A user-resolvable error shows the services
                // fix-up dialog with request code 2404, but still falls through to the toast
                // below.
                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
                if (resultCode == ConnectionResult.SUCCESS) {
                    canGoGooglePlay = true;
                }else if(googleApiAvailability.isUserResolvableError(resultCode)){
                    Dialog dialog = googleApiAvailability.getErrorDialog(this, resultCode, 2404);
                    dialog.show();
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            if(canGoGooglePlay == false){
                // Uses the base class's app field and skips the toast when it is null; either way,
                // the method returns without opening anything.
                LocatorApp field = app;
                if (field != null) {
                    Toast.makeText(field, R.string.google_service_unavailable_, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            try {
                // Any failure while opening the app or the store is swallowed.
                AppUtils5.openAppOrStore(this, "home");
            } catch (Exception e) {
            }

        } else if (viewId == R.id.iv_subs_enter) {
            AnalyticsUtils.trackKeyValueEvent("main_page_click", "subscription_icon");
            Intent intent = new Intent(this, SubscribeActivity.class);
            String fromOrigin = "EXTRA_FROM_MAIN";
            intent.putExtra("EXTRA_FROM", fromOrigin);
            startActivity(intent);
        }
    }

    /**
     * runOnUiThread runs the start at once when called on the UI thread; from any other thread it
     * posts it.
     */
    public final void startActivityOnUiThread(Class activityClass) {
        runOnUiThread(new StartActivityRunnable(5, this, activityClass));
    }

    /**
     * Lets the static helper reach super.onBackPressed, which this class's onBackPressed overrides
     * with the exit dialog.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
