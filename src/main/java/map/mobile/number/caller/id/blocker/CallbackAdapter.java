/*
 * A single callback class serving many interfaces. Each instance pairs an int kind with an Object
 * target, and each callback casts target to the type it expects, so an instance works only for the
 * callbacks that match how it was built. Most methods forward to that target. read and close,
 * onAdClicked and onAdShowed, onError and onSuccess, and subscribe instead switch on kind to
 * choose a branch. The constructors differ in how target is set. Static fields hold a lazily made
 * singleton and the manifest permission list shared by all instances.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.ads.mediation.pangle.renderer.PangleNativeAd;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Objects;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import map.ly.mobile.number.caller.id.blocker.adapter.IsdCodeAdapter;
import map.ly.mobile.number.caller.id.blocker.fcm.bean.FcmMessageBean;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.choosecountry.IsdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactDetailActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.AddFriendViewModel;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingsUiUpdate;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.ui.dialog.ContactPermissionDialog;

public final class CallbackAdapter implements PermissionLauncher, ErrorCallback, LoadCallback,
        ModelLoaderFactory, PermissionListener, Source, StreamSource, AdCallback, OnCompleteListener,
        TokenCallback, Consumer2, ListCallback, PAGNativeAdInteractionListener, EmitterSource, Callback2,
        ActivityResultLauncher2, SignInCallback, ResultHandler, PermissionCallback {

    public static CallbackAdapter singleton;
    public static volatile CallbackAdapter instance;

    /**
     * Manifest permissions, read once by requestPermissions and then shared by every instance for
     * the life of the process.
     */
    public static List registeredPermissions;

    /**
     * Fixed at construction. It picks the branch in the methods that switch on kind and decides
     * which type target must hold.
     */
    public final int kind;
    public Object target;

    @Override
    public void saveFcmToken(String token) {
        FcmTokenTask holder = (FcmTokenTask) this.target;
        FlowUtils.putStringPref(holder.context, "save_fcm_server_token", token);
        FcmMessageBean bean = holder.message;
        holder.sender.e(holder.context, bean);
    }

    private final void clearState() {
    }

    /**
     * Created on the first call with kind 18 and an empty ArrayList as target; later calls return
     * the same object.
     */
    public static CallbackAdapter getSingleton() {
        if (singleton == null) {
            CallbackAdapter adapter = new CallbackAdapter(18, false);
            adapter.target = new ArrayList();
            singleton = adapter;
        }
        return singleton;
    }

    @Override
    public Object read() throws IOException {
        switch (kind) {
            case 9:
                return this.target;
            default:
                RewindableStream buffer = (RewindableStream) this.target;
                buffer.reset();
                return buffer;
        }
    }

    @Override
    public void accept(Object obj) {
        List codes = (List) obj;
        IsdCodeActivity activity = (IsdCodeActivity) this.target;
        activity.isdCodes.clear();
        activity.isdCodes.addAll(codes);
        IsdCodeAdapter adapter = activity.isdCodeAdapter;
        adapter.items = activity.isdCodes;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void close() {
        // Only kinds other than 9 release their RewindableStream; kind 9 does nothing.
        switch (kind) {
            case 9:
                break;
            default:
                ((RewindableStream) this.target).release();
                break;
        }
    }

    @Override
    public void onResult(boolean z) {
        ((ControllerCenter) this.target).onResult(z);
    }

    @Override
    public void onDenied(ArrayList list, boolean z) {
    }

    /** Kind 7 with contacts access: the list loads in ContactActivity.onResume, so nothing is left to do here. */
    @Override
    public void onPermissionsGranted(String[] permissions) {
    }

    @Override
    public void onRequestCancelled() {
    }

    public void onShowRationale(String[] permissions) {
        // The dialog is shown only while the activity is neither finishing nor destroyed. It is
        // kept in permissionDialog, and its listener wraps this adapter.
        ContactActivity activity = (ContactActivity) this.target;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ContactPermissionDialog dialog = new ContactPermissionDialog();
            activity.permissionDialog = dialog;
            dialog.callback = new PermissionDialogListener(this);
            dialog.showDialog(activity.getSupportFragmentManager(), "ContactPermissionDialog");
        }
    }

    @Override
    public void onLoaded(List result) {
        // Granted callback from AppUtils.startSetup. The pair's first item is the dialog to show,
        // and its second is the PermissionDialog.
        MultiRoleHelper helper = (MultiRoleHelper) this.target;
        AlertDialogWrapper dialog = (AlertDialogWrapper) helper.getFirst();
        // TYPE_APPLICATION_OVERLAY is the window type required for overlays from API 26.
        // Older versions take the type from the PermissionDialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(((PermissionDialog) helper.getSecond()).animationMode);
        }
        dialog.show();
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        // A denial shows a toast and then finishes the ContactActivity.
        ContactActivity activity = (ContactActivity) this.target;
        Toast.makeText(activity.context, R.string.permission_grant_basic_after_deny_, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onSignIn() {
        // Sign-in success and onCancel take the same path to the locator screen.
        int i = SignInActivity.RESULT_NONE;
        ((SignInActivity) this.target).goToLocator();
    }

    @Override
    public ValueSupplier2 onAdLoaded(AdItem nativeAd) {
        // The native ad is wrapped as an AdResult of type 2 with no error and handed to the
        // controller.
        ControllerCenter controller = (ControllerCenter) this.target;
        AdResult result = new AdResult();
        result.error = null;
        result.type = 2;
        result.value = nativeAd;
        controller.deliver(result);
        // The controller binds no view of its own, so no slot is handed back.
        return null;
    }

    @Override
    public void launchPermissionRequest(ComponentActivity activity, boolean z, ControllerCenter controller) {
        // With a delegate launcher, the request is passed on. Without one, the controller receives
        // a failure and then onResult(false), in that order.
        PermissionLauncher launcher = (PermissionLauncher) this.target;
        if (launcher != null) {
            launcher.launchPermissionRequest(activity, z, controller);
        } else {
            boolean logEnabled = AdError2.logEnabled;
            byte[] encoded = {83, -88, -18, 79, 78, -56, 30, -74, 90, -84, -54, 79, 91, -54, 9, -123, 30, -120, -40, 1,
                    84, -40, 0, -101};
            byte[] key = {62, -31, -85, 33, 58, -83, 108, -9};
            int i = 0;
            int keyIndex = 0;
            // XOR-decodes a message that is not used any further
            while (i < 24) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                encoded[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            controller.onFailed(new AdError2());
            controller.onResult(false);
        }
    }

    @Override
    public void onPurchasesUpdated(List purchases) {
        Objects2.checkParameterNotNull(purchases, "purchases");
        int i = AdConfig2.status;
        boolean subscribedOrTrial = AdConfig2.isSubscribed();
        SubsTrialActivity activity = (SubsTrialActivity) this.target;
        if (subscribedOrTrial) {
            Toast.makeText(activity, R.string.you_have_subscribed, Toast.LENGTH_SHORT).show();
            activity.closeActivity(true);
        } else {
            Toast.makeText(activity, R.string.you_have_not_subscribed_yet, Toast.LENGTH_SHORT).show();
            activity.getViewModel().getSubs(activity);
        }
    }

    @Override
    public Decoder build(MultiModelLoaderFactory registry) {
        return new AssetPathLoader((AssetManager) this.target, this);
    }

    @Override
    public void onAdClicked() {
        // Kind 3 forwards the click to the controller. Other kinds report it to the
        // MediationAdCallback held by the PangleNativeAd, and drop it when none is set.
        switch (kind) {
            case 3:
                ((ControllerCenter) this.target).onAdClicked();
                return;
            default:
                MediationAdCallback callback = ((PangleNativeAd) this.target).e;
                if (callback != null) {
                    callback.reportAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdClosed() {
        ((ControllerCenter) this.target).onAdClosed();
    }

    @Override
    public void onAdDismissed() {
    }

    /** A show ended (true when the ad was shown): its outcome goes to the controller. */
    @Override
    public void onAdDismissed(boolean shown) {
        ((ControllerCenter) this.target).deliverResult(shown);
    }

    /** A show request ended without an ad: the controller hears false. */
    @Override
    public void onFinished(boolean shown) {
        ((ControllerCenter) this.target).deliverResult(shown);
    }

    @Override
    public void onAdImpression() {
        ((ControllerCenter) this.target).onAdImpression();
    }

    @Override
    public void onAdShowed() {
        // Same split as onAdClicked, but kinds other than 3 report an impression.
        switch (kind) {
            case 3:
                ((ControllerCenter) this.target).onAdShowed();
                return;
            default:
                MediationAdCallback callback = ((PangleNativeAd) this.target).e;
                if (callback != null) {
                    callback.reportAdImpression();
                    return;
                }
                return;
        }
    }

    @Override
    public void onCancel() {
        int i = SignInActivity.RESULT_NONE;
        ((SignInActivity) this.target).goToLocator();
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            LocationFetcher fetcher = (LocationFetcher) this.target;
            ContextHelper helper = (ContextHelper) fetcher.helper;
            if (helper != null) {
                Location location = (Location) task.getResult();
                Objects.toString(location);
                ((LocationListener3) helper.primary).onLocation(location);
                return;
            }
            return;
        }
        ContextHelper helper2 = (ContextHelper) ((LocationFetcher) this.target).helper;
        if (helper2 != null) {
            ((LocationListener3) helper2.primary).onLocation(null);
        }
    }

    @Override
    public void onError(String obj) {
        // Kind 2 shows a network-error toast in the view model's scope. Kind 14 forwards to the
        // controller's own callback, and other kinds go through the upload request's client. A null
        // callback drops the event.
        switch (kind) {
            case 2:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope((AddFriendViewModel) this.target), null, null, new NetworkErrorToast(2, null), 3);
                return;
            case 14:
                // Kind 14 reads its callback from the controller's own target field.
                ErrorCallback callback = (ErrorCallback) ((ControllerCenter) this.target).target;
                if (callback != null) {
                    callback.onError(obj);
                    return;
                }
                return;
            default:
                ErrorCallback callback2 = (ErrorCallback) ((ApiUploadRequest) this.target).holder.getListener();
                if (callback2 != null) {
                    callback2.onError(obj);
                    return;
                }
                return;
        }
    }

    @Override
    public void o() {
    }

    @Override
    public void onSuccess(String token) {
        switch (kind) {
            case 2:
                AddFriendViewModel viewModel = (AddFriendViewModel) this.target;
                if (token == null) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new NetworkErrorToastCoroutine(2, null), 3);
                    return;
                } else {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.current;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), WorkerDispatcher.INSTANCE, null, new ShareCodeFetcher(token, viewModel, null), 2);
                    return;
                }
            case 14:
                ErrorCallback callback = (ErrorCallback) ((ControllerCenter) this.target).target;
                if (callback != null) {
                    callback.onSuccess(token);
                    return;
                }
                return;
            default:
                ErrorCallback callback2 = (ErrorCallback) ((ApiUploadRequest) this.target).holder.getListener();
                if (callback2 != null) {
                    callback2.onSuccess(token);
                    return;
                }
                return;
        }
    }

    @Override
    public void onGranted(ArrayList list, boolean z) {
        ((RealtimeLocatorActivity) this.target).refreshMyNotification();
    }

    public TaskHandle createFetcher(android.content.res.AssetManager assetManager, String path) {
        return new AssetPathFetcher(assetManager, path, 0);
    }

    /**
     * Returns false for an empty national number pattern without touching the cache. Otherwise the
     * cached Pattern must match the whole sequence. For pattern \d{3}, the input 123 gives true,
     * while 1234 passes lookingAt but fails matches.
     */
    public boolean matchesPattern(CharSequence charSequence, com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc spec) {
        String str = spec.getNationalNumberPattern();
        int length = str.length();
        boolean z = false;
        if (length == 0) {
            return false;
        }
        Pattern pattern = ((com.google.i18n.phonenumbers.internal.RegexCache) this.target).getPatternForRegex(str);
        Matcher matcher = pattern.matcher(charSequence);
        if (matcher.lookingAt()) {
            z = matcher.matches();
        }
        return z;
    }

    /**
     * The checks run in order: the manifest list is loaded if not cached, then an empty request
     * throws, then every name must appear in the manifest. So with no manifest permissions, even
     * an empty call throws IllegalStateException.
     */
    public PermissionRequest2 requestPermissions(String... permissions) {
        List list = registeredPermissions;
        ContextHelper helper = (ContextHelper) this.target;
        // A manifest with no permissions throws
        // IllegalStateException, and an unknown package throws AssertionError.
        if (list == null) {
            Context context = (Context) helper.secondary;
            try {
                String[] requestedPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                if (requestedPermissions == null || requestedPermissions.length == 0) {
                    throw new IllegalStateException("You did not register any permissions in the manifest.xml.");
                }
                // Cached as an unmodifiable list, so later calls skip the package lookup.
                registeredPermissions = Collections.unmodifiableList(Arrays.asList(requestedPermissions));
            } catch (PackageManager.NameNotFoundException e) {
                throw new AssertionError("Package name cannot be found.");
            }
        }
        if (permissions.length == 0) {
            throw new IllegalArgumentException("Please enter at least one permission.");
        }
        for (String str : permissions) {
            if (!registeredPermissions.contains(str)) {
                throw new IllegalStateException(String.format("The permission %1$s is not registered in manifest.xml", str));
            }
        }
        // The request carries a new AdError2 as interceptor, the ContextHelper from target, and
        // the permissions array.
        PermissionRequest2 request = new PermissionRequest2();
        request.interceptor = new AdError2();
        request.helper = helper;
        request.permissions = permissions;
        return request;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Fragment) this.target).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onFailed(AdError2 adError) {
        ((ControllerCenter) this.target).onFailed(adError);
    }

    @Override
    public void subscribe(SafeObserver emitter) {
        switch (this.kind) {
            case 8: {
                if (TextUtils.isEmpty(FlowUtils.getStringPref(((ContactDetailActivity) this.target).appContext, "account", ""))) {
                    emitter.emit(Boolean.FALSE);
                } else {
                    emitter.emit(Boolean.TRUE);
                }
                return;
            }
            case 19: {
                BaseActivity mainActivity = (MainActivity) this.target;
                if (!AppUtils3.getBooleanPref(mainActivity.activity, "is_first_start", false)) {
                    AppConfig.isFirstLaunch = true;
                    AppUtils3.putBooleanPref(mainActivity.activity, "is_first_start", true);
                }
                if (AppConfig.isFirstLaunch) {
                    BaseActivity context = mainActivity.activity;
                    ActionDispatcher2 action = new ActionDispatcher2(this, 26);
                    Objects2.checkParameterNotNull(context, "context");
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.current;
                    CoroutineLauncher.launch(GlobalScopeHolder.INSTANCE, WorkerDispatcher.INSTANCE, null, new StartupCoroutine(context, action, null), 2);
                }
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                // The line is a plus sign, the default code, a space and the country name. For
                // example, it reads +1 USA when the code is 1 and the default name applies.
                String country = "+" + AppUtils2.getDefaultIsdCode(settingActivity) + " " + AppUtils3.getStringPref(settingActivity, "KEY_DEFAULT_COUNTRY_FULL", "USA");
                // The flash mode defaults to close when it was never set.
                String flashMode = AppUtils3.getStringPref(settingActivity.activity, "flash_alert_mode", "close");
                settingActivity.runOnUiThread(new SettingsUiUpdate(this, country, flashMode));
                return;
            }
        }
    }

    /**
     * Leaves target null until it is assigned, as getSingleton does.
     */
    public CallbackAdapter(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Kind 20 starts with an empty HashMap and kind 25 with ActivityHelper(24). Every other kind
     * needs the ad module in AdManager.defaultInstance set up already.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                this.target = new java.util.HashMap();
                return;
            case 25:
                this.target = new ActivityHelper(24);
                return;
            default:
                this.target = ((AdSessionFactory) AdManager.defaultInstance.target).getDataSource();
                return;
        }
    }

    /**
     * Takes the target as given, with no check that it fits kind.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public CallbackAdapter(java.io.InputStream inputStream, BufferPool pool) {
        // Kind 16 is not 9, so read and close use the stream branch.
        this.kind = 16;
        RewindableStream buffer = new RewindableStream(inputStream, pool);
        this.target = buffer;
        // Marks 5,242,880 bytes (5 MiB), so read can return to the start after at most
        // that much has been read.
        buffer.mark(5242880);
    }
}
