/*
 * Serves as one adapter with many roles: the int kind picks the role, and target holds the object
 * that role casts to and forwards to, such as an app module, an ad loader, an InputStream, an
 * ApiClient, a CountDownLatch or an activity. The kind-1 defaultInstance holds the app's ad
 * session module, which createConfig installs. Kind-0 managers, including the getInstance
 * singleton, copy that module when they are built. Most module getters return null, false or 1
 * while no module is installed. Ad callbacks forward only for kinds 3 and 4, and the network and
 * request callbacks pass results to the listener their target holds.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogViewModel;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.CountryTextUpdater;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Which methods work depends on the target the instance was built with: a method whose cast does
 * not match that target throws ClassCastException.
 */
public final class AdManager implements AdLoader, AdSessionFactory, CallLogEntryDao, Source, ResultHandler, OnSuccessListener, OnFailureListener, OnCanceledListener, Consumer2, ByteReader, AdEventSink, ApiCallback, ExtendedDmMarker, Callback, AdListenerCallbacks, BiddingTokenCallback, ResultCallback5, ModelLoaderFactory, ConfigProvider, Callback2 {
    /**
     * Kind 1, with a null target until createConfig runs; default-branch constructors copy its
     * target at the moment they run.
     */
    public static final AdManager defaultInstance;
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdManager instance;
    /**
     * Chooses the branch in the switch-based callbacks. Kinds 3 and 4 forward ad events, 6 handles
     * the country setting and 15 reads a DispatchTask. The constructor pre-fills target for kinds
     * 9, 12 and 22.
     */
    public final int kind;
    /**
     * The object each method casts to, which depends on the role, for example a CountDownLatch for
     * the task listeners, an InputStream for the byte readers or an ApiClient for the OkHttp
     * callbacks.
     */
    public Object target;
    /** The ad session module LocatorApp chose; createConfig installs it. */
    public AdSessionFactory sessionFactory;

    static {
        // Uses the constructor that leaves target null, so no module can be read from here before
        // createConfig runs.
        defaultInstance = new AdManager(1, false);
    }

    /**
     * flag is not stored, and target stays null.
     */
    public AdManager(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Pairs an explicitly supplied target with the kind that decides how it is cast.
     */
    public AdManager(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public AdManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                // One count: the first of onSuccess(Object), onFailure(Exception) or onCanceled
                // releases every waiter. Later calls leave the count at zero.
                this.target = new CountDownLatch(1);
                break;
            }
            case 12: {
                this.target = new ArrayList<>();
                break;
            }
            case 22: {
                this.target = new ObjectRecycler(500L);
                break;
            }
            // Copies the module once, so a later createConfig does not reach this instance unless
            // it is called on it.
            default: {
                // The module defaultInstance holds; null until createConfig installs one.
                this.target = defaultInstance.target;
                break;
            }
        }
    }

    /**
     * Kind 14: target becomes a read-only snapshot of controllerCenter.data, so later changes to
     * that map are not seen. data must be a HashMap, or the cast throws ClassCastException.
     */
    public AdManager(final ControllerCenter controllerCenter) {
        this.kind = 14;
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) controllerCenter.data));
    }

    /**
     * Installs sessionFactory as the module this manager and the kind-0 singleton serve, and gives a
     * fresh configuration for it (kind 0 for AppContext, 1 for AdSettings).
     */
    public AdConfig3 createConfig() {
        // defaultInstance is set first, so kind-0 managers built after this call, including a
        // first getInstance, pick up the same module. If sessionFactory is null, both targets
        // become null and the config gets kind 1.
        defaultInstance.target = sessionFactory;
        this.target = sessionFactory;
        AdConfig3 config = new AdConfig3(sessionFactory instanceof AppContext ? 0 : 1);
        // Only an AdSettings module gets the config registered as its listener; an AppContext gets
        // the config without that link.
        if (sessionFactory instanceof AdSettings) {
            ((AdSettings) sessionFactory).listener = config;
        }
        return config;
    }

    /**
     * Needs an installed module: a null target throws NullPointerException here instead of being
     * tolerated as in the getters below.
     */
    @Override
    public void initialize(final LocatorApp app, final AdInfo info) {
        ((AdSessionFactory) this.target).initialize(app, info);
    }

    /**
     * Lazily creates one kind-0 manager with double-checked locking. Its target is whatever
     * defaultInstance holds at the first call, so calling this before createConfig leaves the
     * singleton without a module until createConfig runs on it.
     */
    public static AdManager getInstance() {
        if (AdManager.instance == null) {
            synchronized (AdManager.class) {
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(0);
                }
            }
        }
        return AdManager.instance;
    }

    /**
     * Target is a ContactDetailActivity. o must be a non-null Boolean, since unboxing null throws.
     * Each call builds a new ConfirmDialog on the activity, which is shown for true and dismissed
     * for false.
     */
    @Override
    public void accept(final Object o) {
        final Boolean b = (Boolean)o;
        final BaseActivity activity = ((ContactDetailActivity)this.target).activity;
        final ConfirmCallback confirmCallback = new ConfirmAction(this, b, 0);
        final CancelCallback cancelCallback = new CancelCallback(0);
        final ConfirmDialog mDialog = new ConfirmDialog(activity, confirmCallback, cancelCallback);
        if (b) {
            mDialog.show();
        }
        else {
            mDialog.dismiss();
        }
    }

    private final void handleC(final AdEvent adEvent) {
    }

    private final void handleJ() {
    }

    private final void handleK() {
    }

    private final void handleL(final AdError2 adError2) {
    }

    private final void handleM() {
    }

    private final void handleN() {
    }

    /**
     * Like the other module getters, treats a null target as no module and returns null. A target
     * that is not a BaseAppModule throws ClassCastException.
     */
    public AdInfo getAdInfo() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdInfo adInfo;
        if (baseAppModule == null) {
            adInfo = null;
        }
        else {
            adInfo = baseAppModule.getComponent();
        }
        return adInfo;
    }

    /**
     * Assumes getComponent() is non-null whenever a module is installed, because it is
     * dereferenced with no check.
     */
    public AdSettings getAdSettings() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdSettings repository;
        if (baseAppModule == null) {
            repository = null;
        }
        else {
            repository = baseAppModule.getComponent().getRepository();
        }
        return repository;
    }

    /**
     * Each call returns a new kind-1 CallbackAdapter pointing at the same ContextHelper target.
     */
    public CallbackAdapter asCallbackAdapter() {
        final CallbackAdapter callbackAdapter = new CallbackAdapter(1, false);
        callbackAdapter.target = ((ContextHelper)this.target);
        return callbackAdapter;
    }

    public Context getContext() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        Context appContext;
        if (baseAppModule == null) {
            appContext = null;
        }
        else {
            appContext = baseAppModule.getAppContext();
        }
        return appContext;
    }

    /**
     * Here and in the getters below that forward through AdSessionFactory, the module must be both
     * a BaseAppModule and an AdSessionFactory, since it is cast to each in turn.
     */
    @Override
    public PermissionLauncher getDataSource() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        PermissionLauncher dataSource;
        if (baseAppModule == null) {
            dataSource = null;
        }
        else {
            dataSource = ((AdSessionFactory)baseAppModule).getDataSource();
        }
        return dataSource;
    }

    @Override
    public AdLoader getConfig() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdLoader config;
        if (baseAppModule == null) {
            config = null;
        }
        else {
            config = ((AdSessionFactory)baseAppModule).getConfig();
        }
        return config;
    }

    @Override
    public AdConfig3 getListener() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdConfig3 listener;
        if (baseAppModule == null) {
            listener = null;
        }
        else {
            listener = ((AdSessionFactory)baseAppModule).getListener();
        }
        return listener;
    }

    @Override
    public AdSessionFactory withOptions(final PrefsKeys prefsKeys, final AdInfo adInfo) {
        throw null;
    }

    @Override
    public AdSessionFactory withRequest(final Object request) {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdSessionFactory session;
        if (baseAppModule == null) {
            session = null;
        }
        else {
            session = ((AdSessionFactory)baseAppModule).withRequest(request);
        }
        return session;
    }

    /**
     * Reads one byte as an unsigned value from 0 to 255. At end of stream it throws
     * EndOfStreamException instead of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        final int read = ((InputStream)this.target).read();
        if (read != -1) {
            return (short)read;
        }
        throw new EndOfStreamException();
    }

    /**
     * Combines two bytes big-endian into a 16-bit value: 0x12 then 0x34 give 0x1234, which is
     * 4660. The left readShort reads first, because Java evaluates operands left to right.
     */
    @Override
    public int readInt() throws IOException {
        return this.readShort() << 8 | this.readShort();
    }

    /**
     * Returns how many bytes were actually skipped, and 0 for a negative n. When InputStream.skip
     * makes no progress, a single read() consumes one byte instead, so streams whose skip returns
     * 0 still advance; a -1 from that read stops early.
     */
    @Override
    public final long skip(long n) throws IOException {
        if (n < 0L) {
            return 0L;
        }
        long n2;
        long skip;
        int read;
        for (n2 = n; n2 > 0L; n2 -= skip) {
            skip = ((InputStream)this.target).skip(n2);
            if (skip > 0L) {
                continue;
            }
            read = ((InputStream)this.target).read();
            if (read == -1) {
                break;
            }
            --n2;
        }
        // Example: for n = 10, if skip returns 4 and then 0 and the read returns -1, n2 ends at 6
        // and the method returns 4.
        return n - n2;
    }

    /**
     * Loops because one read may return fewer bytes than asked. Fills array[0..n) until n bytes
     * are read or the stream ends, and returns the count. Example: n = 8 with 5 bytes left returns
     * 5. It throws only when nothing was read because the stream was already at its end. n = 0
     * returns 0 without touching the stream.
     */
    @Override
    public final int readBytes(final byte[] array, final int n) throws IOException {
        int read;
        int n2;
        for (n2 = (read = 0); n2 < n; n2 += read) {
            read = ((InputStream)this.target).read(array, n2, n - n2);
            if (read == -1) {
                break;
            }
        }
        if (n2 == 0 && read == -1) {
            throw new EndOfStreamException();
        }
        return n2;
    }

    /**
     * Returns 1, not 0, while no module is installed.
     */
    @Override
    public int getSize() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        int size;
        if (baseAppModule == null) {
            size = 1;
        }
        else {
            size = ((AdSessionFactory)baseAppModule).getSize();
        }
        return size;
    }

    @Override
    public AdState getState() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdState state;
        if (baseAppModule == null) {
            state = null;
        }
        else {
            state = ((AdSessionFactory)baseAppModule).getState();
        }
        return state;
    }

    public PrefsKeys getPrefsKeys() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        PrefsKeys app;
        if (baseAppModule == null) {
            app = null;
        }
        else {
            app = baseAppModule.app;
        }
        return app;
    }

    @Override
    public AdTracker getTracker() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        AdTracker tracker;
        if (baseAppModule == null) {
            tracker = null;
        }
        else {
            tracker = ((AdSessionFactory)baseAppModule).getTracker();
        }
        return tracker;
    }

    /**
     * This flag and isEnabled both read false while no module is installed.
     */
    public boolean isAllowed() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        boolean allowed;
        if (baseAppModule == null) {
            allowed = false;
        }
        else {
            allowed = baseAppModule.isAllowed();
        }
        return allowed;
    }

    public boolean isEnabled() {
        final BaseAppModule baseAppModule = (BaseAppModule)this.target;
        return baseAppModule != null && baseAppModule.isEnabled();
    }

    /** The module's clock: the BitmapTarget of its configuration, which tells the wall-clock time. */
    public BitmapTarget getClock() {
        // Unlike the other getters, this has no null check, so calling it before a module is
        // installed throws NullPointerException.
        return ((BaseAppModule)this.target).getComponent().getSession();
    }

    /**
     * Builds a new SchemaManager on each call, from the Context in the InstanceHolder target,
     * under the datatransport events name at SchemaManager.SCHEMA_VERSION.
     */
    @Override
    public Object get() {
        final Context context = (Context)((InstanceHolder)this.target).instance;
        return new SchemaManager(context, "com.google.android.datatransport.events", SchemaManager.SCHEMA_VERSION);
    }

    /**
     * Forwards only for kind 3 (to a CallLogEntryDao) and kind 4 (to a ControllerCenter); any
     * other kind drops the event. onAdClosed, onAdImpression, onAdShowed and onFailed follow the
     * same rule.
     */
    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 3: {
                ((CallLogEntryDao)this.target).onAdClicked();
                break;
            }
            case 4: {
                ((ControllerCenter)this.target).onAdClicked();
                break;
            }
        }
    }

    /** Kind 3 (AdLauncher.checkAdPrivacy): the ad check's end reaches the caller's listener. */
    @Override
    public void onResult(boolean result) {
        // Other kinds drop the result.
        if (this.kind == 3) {
            ((CallLogEntryDao)this.target).onResult(result);
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 3: {
                ((CallLogEntryDao)this.target).onAdClosed();
                break;
            }
            case 4: {
                ((ControllerCenter)this.target).onAdClosed();
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 3: {
                ((CallLogEntryDao)this.target).onAdImpression();
                break;
            }
            case 4: {
                ((ControllerCenter)this.target).onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdShowed() {
        switch (this.kind) {
            case 3: {
                ((CallLogEntryDao)this.target).onAdShowed();
                break;
            }
            case 4: {
                ((ControllerCenter)this.target).onAdShowed();
                break;
            }
        }
    }

    /**
     * Hands the bidding token to the SignalCallbacks target as a success.
     */
    @Override
    public void onBiddingTokenCollected(final String s) {
        ((SignalCallbacks)this.target).onSuccess(s);
    }

    /**
     * A null target makes onBind, onDetach and onRefresh do nothing.
     */
    @Override
    public void onBind(final ViewGroup viewGroup) {
        final AdLoader adLoader = (AdLoader)this.target;
        if (adLoader == null) {
            return;
        }
        adLoader.onBind(viewGroup);
    }

    /** Shows the banner of unit in container through the AdMob banner manager. */
    public void showAd(final Activity activity, final ViewGroup container, final AdUnit unit, final String placement, final AdListenerAdapter listener) {
        // Ignores target and kind; the BannerAdManager singleton does the work.
        BannerAdManager.getInstance().showAd(activity, container, unit, placement, listener);
    }

    /** Runs a start-flow ad step on the main thread. */
    public void show(final Runnable task) {
        // A new Handler on the main Looper posts the task, so it runs later on the main thread,
        // after the current message, even when called from there.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    @Override
    public void onDetach(final ViewGroup viewGroup) {
        final AdLoader adLoader = (AdLoader)this.target;
        if (adLoader == null) {
            return;
        }
        adLoader.onDetach(viewGroup);
    }

    @Override
    public void onRefresh(final ViewGroup viewGroup) {
        final AdLoader adLoader = (AdLoader)this.target;
        if (adLoader == null) {
            return;
        }
        adLoader.onRefresh(viewGroup);
    }

    /**
     * With a loader target, every argument is passed through unchanged. Without one, the request
     * fails at once through adListenerAdapter.onLoadFailed with a new AdError2, so the listener
     * must be non-null in that case.
     */
    @Override
    public void loadAd(final ComponentActivity componentActivity, final ViewGroup viewGroup, final AdUnit adUnit, final String s, final AdListenerAdapter adListenerAdapter) {
        final AdLoader adLoader = (AdLoader)this.target;
        if (adLoader != null) {
            adLoader.loadAd(componentActivity, viewGroup, adUnit, s, adListenerAdapter);
        }
        else {
            final byte[] array = {-4, 41, -71, -120, -102, -53, -102, -125, -48, 4, -74, -120, -102, -60, -104, -108, -29, 64,
                    -110, -102, -44, -53, -118, -99, -3};
            final byte[] key = {-111, 96, -5, -23, -12, -91, -1, -15};
            // XOR-decodes the message in place; the decoded text is not used
            int n = 0;
            for (int i = 0; i < 25; ++i) {
                // The key index wraps at 8, so byte i is XORed with key[i % 8]; byte 9, for
                // example, uses key[1].
                if (n >= 8) {
                    n = 0;
                }
                array[i] ^= key[n];
                ++n;
            }
            final Charset utf_8 = StandardCharsets.UTF_8;
            new String(array, utf_8);
            adListenerAdapter.onLoadFailed(new AdError2());
        }
    }

    /**
     * Same contract as the ComponentActivity overload, for a plain Context and a FrameLayout.
     */
    @Override
    public void loadAd(final Context context, final FrameLayout frameLayout, final AdUnit adUnit, final String s, final AdListenerAdapter adListenerAdapter) {
        final AdLoader adLoader = (AdLoader)this.target;
        if (adLoader != null) {
            adLoader.loadAd(context, frameLayout, adUnit, s, adListenerAdapter);
        }
        else {
            final byte[] array = {89, 66, 63, 4, 19, -86, 95, 100, 117, 111, 48, 4, 19, -91, 93, 115, 70, 43, 20, 22, 93, -86,
                    79, 122, 88};
            final byte[] key = {52, 11, 125, 101, 125, -60, 58, 22};
            // XOR-decodes the message in place; the decoded text is not used
            int n = 0;
            for (int i = 0; i < 25; ++i) {
                if (n >= 8) {
                    n = 0;
                }
                array[i] ^= key[n];
                ++n;
            }
            final Charset utf_8 = StandardCharsets.UTF_8;
            new String(array, utf_8);
            adListenerAdapter.onLoadFailed(new AdError2());
        }
    }

    /**
     * Cancelling and onSignIn both end in finishSignIn on the SignInActivity target.
     */
    @Override
    public void onCancel() {
        ((SignInActivity)this.target).finishSignIn();
    }

    /**
     * Counts down the kind-9 latch, as do onSuccess(Object) and onFailure(Exception), so a waiter
     * wakes on any outcome.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch)this.target).countDown();
    }

    /**
     * Kind 15 finds the listener as the data of the DispatchTask's ControllerCenter; every other
     * kind reads it from the data of the RequestTask's owner. A null listener drops the message.
     * onSuccess(String) finds its listener the same way.
     */
    @Override
    public void onError(final String s) {
        switch (this.kind) {
            case 15: {
                final ResponseListener errorCallback = (ResponseListener)((ControllerCenter)((DispatchTask)this.target).controller).data;
                if (errorCallback != null) {
                    errorCallback.onError(s);
                    break;
                }
                break;
            }
            default: {
                final ResponseListener errorCallback2 = (ResponseListener)((RequestTask)this.target).owner.data;
                if (errorCallback2 != null) {
                    errorCallback2.onError(s);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onFailed(final AdError2 adError2) {
        switch (this.kind) {
            case 3: {
                ((CallLogEntryDao)this.target).onFailed(adError2);
                break;
            }
            case 4: {
                ((ControllerCenter)this.target).onFailed(adError2);
                break;
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        ((CountDownLatch)this.target).countDown();
    }

    /**
     * OkHttp network failure: the exception message, which may be null, goes to the ApiClient's
     * callback if one is set.
     */
    @Override
    public void onFailure(final Call call, final IOException ex) {
        final ApiClient apiClient = (ApiClient)this.target;
        final String message = ex.getMessage();
        final ApiCallback callback = apiClient.callback;
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onFilterChanged(final ArrayList list, final boolean b) {
        final CallLogActivity callLogActivity = (CallLogActivity)this.target;
        // The list is not read. Only the flag picks: refused for good, or refused and askable again.
        if (!b) {
            CallLogActivity.viewModelOf(callLogActivity).load(CallLogState.Denied);
        }
        else {
            CallLogActivity.viewModelOf(callLogActivity).load(CallLogState.PermanentlyDenied);
        }
    }

    /**
     * The purchases list must be non-null but is not otherwise read. Nothing happens while the
     * view's activity is destroyed or finishing. Otherwise the subscription state picks one of two
     * toasts, and when subscribed the subscriptions are fetched again first if a SubsVM exists.
     */
    @Override
    public void onPurchasesUpdated(final List list) {
        Objects2.checkParameterNotNull(list, "purchases");
        final NumberSearchAnimationView numberSearchAnimationView = (NumberSearchAnimationView)this.target;
        final Activity activity = numberSearchAnimationView.mActivity;
        if (activity == null) {
            // mActivity is checked on every read, and an unset one throws instead of being
            // skipped.
            Objects2.throwUninitializedProperty("mActivity");
            throw null;
        }
        if (!activity.isDestroyed()) {
            final Activity activity2 = numberSearchAnimationView.mActivity;
            if (activity2 == null) {
                Objects2.throwUninitializedProperty("mActivity");
                throw null;
            }
            if (!activity2.isFinishing()) {
                if (AdConfig2.isSubscribed()) {
                    final SubsVM access$getMSubsVM$p = numberSearchAnimationView.subsVM;
                    if (access$getMSubsVM$p != null) {
                        final BaseActivity mActivity = numberSearchAnimationView.mActivity;
                        if (mActivity == null) {
                            Objects2.throwUninitializedProperty("mActivity");
                            throw null;
                        }
                        access$getMSubsVM$p.getSubs(mActivity);
                    }
                    final BaseActivity mActivity2 = numberSearchAnimationView.mActivity;
                    if (mActivity2 == null) {
                        Objects2.throwUninitializedProperty("mActivity");
                        throw null;
                    }
                    Toast.makeText(mActivity2, R.string.you_have_subscribed, Toast.LENGTH_SHORT).show();
                }
                else {
                    final BaseActivity mActivity3 = numberSearchAnimationView.mActivity;
                    if (mActivity3 == null) {
                        Objects2.throwUninitializedProperty("mActivity");
                        throw null;
                    }
                    Toast.makeText(mActivity3, R.string.you_have_not_subscribed_yet, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * On success, the body text goes to the callback, and any exception the callback throws is
     * caught and printed so it does not escape into OkHttp. Any other status sends "code,message",
     * for example "404,Not Found".
     */
    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        final boolean successful = response.isSuccessful();
        final ApiClient apiClient = (ApiClient)this.target;
        if (successful) {
            // The body is read even when no callback is set. An OkHttp body's string() can be
            // consumed only once.
            final String string = response.body().string();
            final ApiCallback callback = apiClient.callback;
            if (callback != null) {
                try {
                    callback.onSuccess(string);
                    return;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
            }
        }
        else {
            final String s = response.code() + "," + response.message();
            final ApiCallback callback2 = apiClient.callback;
            if (callback2 != null) {
                callback2.onError(s);
            }
        }
    }

    /**
     * For kinds 3 and 4 the event must be an AdLoadEvent, or the cast throws ClassCastException.
     * Kind 4 wraps it in an EventPayload with code 1 and no message before passing it on. Other
     * kinds ignore the event.
     */
    @Override
    public void handleEvent(final AdEvent adEvent) {
        switch (this.kind) {
            case 3: {
                final AdLoadEvent loadEvent = (AdLoadEvent)adEvent;
                ((CallLogEntryDao)this.target).handleEvent(loadEvent);
                break;
            }
            case 4: {
                final AdLoadEvent loadEvent = (AdLoadEvent)adEvent;
                final ControllerCenter controllerCenter = (ControllerCenter)this.target;
                final EventPayload payload = new EventPayload();
                payload.message = null;
                payload.code = 1;
                payload.event = loadEvent;
                controllerCenter.handleEvent(payload);
                break;
            }
        }
    }

    @Override
    public void onSignIn() {
        ((SignInActivity)this.target).finishSignIn();
    }

    @Override
    public void saveFcmToken(final String s) {
        final FcmTokenTask fcmTokenHolder = (FcmTokenTask)this.target;
        // The token is stored first, then the sender sends the held message.
        AppUtils3.putStringPref(fcmTokenHolder.context, "save_fcm_server_token", s);
        final FcmMessageBean message = fcmTokenHolder.message;
        fcmTokenHolder.sender.e(fcmTokenHolder.context, message);
    }

    /**
     * Kind 3 forwards and counts each true toggle in AdLauncher.switchCounter, while kind 4 only
     * forwards.
     */
    @Override
    public void onToggle(final boolean b) {
        switch (this.kind) {
            case 3: {
                ((CallLogEntryDao)this.target).onToggle(b);
                if (b) {
                    AdLauncher.switchCounter++;
                    break;
                }
                break;
            }
            case 4: {
                ((ControllerCenter)this.target).onToggle(b);
                break;
            }
            // Any other kind serves a LangSelectActivity. The splash page is saved as
            // PermissionPage before the branch, so it is stored for both values of b.
            default: {
                final LangSelectActivity langSelectActivity = (LangSelectActivity)this.target;
                Context applicationContext = langSelectActivity.getApplicationContext();
                Objects2.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
                SplashPreferences.saveSplashPage(applicationContext, PageType.PermissionPage);
                // true launches LaunchTimesIncrementer on the activity's lifecycle scope, which is
                // cancelled along with the activity. false opens SplashActivity and finishes this
                // screen.
                if (b) {
                    final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(langSelectActivity);
                    CoroutineLauncher.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new LaunchTimesIncrementer(langSelectActivity, null), 2);
                    break;
                }
                langSelectActivity.startActivity(new Intent(langSelectActivity, SplashActivity.class));
                langSelectActivity.finish();
                break;
            }
        }
    }

    @Override
    public void onSuccess(final String s) {
        switch (this.kind) {
            case 15: {
                final ResponseListener successCallback = (ResponseListener)((ControllerCenter)((DispatchTask)this.target).controller).data;
                if (successCallback != null) {
                    successCallback.onSuccess(s);
                    break;
                }
                break;
            }
            default: {
                final ResponseListener successCallback2 = (ResponseListener)((RequestTask)this.target).owner.data;
                if (successCallback2 != null) {
                    successCallback2.onSuccess(s);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        ((CountDownLatch)this.target).countDown();
    }

    /**
     * Any RuntimeException from dismiss is swallowed, so a dialog that cannot be dismissed does
     * not crash the caller.
     */
    @Override
    public void deliver(final AlertDialogWrapper alertDialogWrapper) {
        try {
            alertDialogWrapper.dismiss();
        }
        catch (RuntimeException ex) {}
    }

    /**
     * Both arguments are ignored; the view model reloads from a new CallLogSource over the
     * activity's ContentResolver.
     */
    @Override
    public void loadCallLogs(final ArrayList list, final boolean b) {
        final CallLogActivity callLogActivity = (CallLogActivity)this.target;
        final CallLogViewModel viewModel = CallLogActivity.viewModelOf(callLogActivity);
        final ContentResolver contentResolver = callLogActivity.getContentResolver();
        Objects2.checkExpressionNotNull(contentResolver, "getContentResolver(...)");
        viewModel.load(new CallLogSource(contentResolver));
    }

    /**
     * Kind 6 looks up the selected country's dialling code and full name. Every other kind stores
     * the call_screen flag as true and then emits TRUE to the emitter.
     */
    @Override
    public void subscribe(final SafeObserver emitter) {
        switch (this.kind) {
            case 6: {
                final SettingActivity activity = (SettingActivity)((BaseActivity)this.target).hostActivity;
                final String countryShort = CountrySelection.selectedCountryShort;
                final SQLiteOpenHelper helper = DatabaseProvider.getHelper();
                // String.valueOf turns a null selection into the text "null", which is then used
                // as the query value. A failure while opening the database happens before the try
                // block and propagates.
                final Cursor cursor = helper.getReadableDatabase().rawQuery("select * from IsdCode where country_short = ?;", new String[]{String.valueOf(countryShort)});
                String isdCode;
                String countryFull;
                // An empty result, a missing column or any query error all fall back to the stored
                // values, which themselves default to "1" and "USA".
                try {
                    if (cursor.moveToFirst()) {
                        isdCode = cursor.getString(cursor.getColumnIndex("isd_code"));
                        countryFull = cursor.getString(cursor.getColumnIndex("country_full"));
                    }
                    else {
                        isdCode = AppUtils3.getStringPref(activity, "KEY_DEFAULT_ISD_CODE", "1");
                        countryFull = AppUtils3.getStringPref(activity, "KEY_DEFAULT_COUNTRY_FULL", "USA");
                    }
                }
                catch (Exception ex) {
                    isdCode = AppUtils3.getStringPref(activity, "KEY_DEFAULT_ISD_CODE", "1");
                    countryFull = AppUtils3.getStringPref(activity, "KEY_DEFAULT_COUNTRY_FULL", "USA");
                }
                finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Writes all three values back, so fallback values are stored as well.
                AppUtils3.putStringPref(activity, "KEY_DEFAULT_ISD_CODE", isdCode);
                AppUtils3.putStringPref(activity, "KEY_DEFAULT_COUNTRY_SHORT", countryShort);
                AppUtils3.putStringPref(activity, "KEY_DEFAULT_COUNTRY_FULL", countryFull);
                // Re-reads the stored values to build a label such as "USA +1". runOnUiThread is
                // used because the text update must run on the UI thread.
                final String label = AppUtils3.getStringPref(activity, "KEY_DEFAULT_COUNTRY_FULL", "USA") + " +" + AppUtils3.getStringPref(activity, "KEY_DEFAULT_ISD_CODE", "1");
                activity.runOnUiThread(new CountryTextUpdater(activity, label));
                EventLogger.logEvent("settings_page_click", "country_change");
                return;
            }
            default: {
                AppUtils3.putBooleanPref(((MainActivity)this.target).hostActivity, "call_screen", true);
                emitter.emit(Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * Pairs the Resources target with the factory's Uri-to-AssetFileDescriptor loader in a new
     * ResourceIdUriLoader.
     */
    @Override
    public Decoder build(final MultiModelLoaderFactory factory) {
        final Decoder uriLoader = factory.build(Uri.class, AssetFileDescriptor.class);
        final Resources resources = (Resources)this.target;
        return new ResourceIdUriLoader(resources, uriLoader);
    }
}
