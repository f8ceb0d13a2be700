/*
 * Shows the device call log and steers it by the READ_CALL_LOG outcome. onCreate builds the list
 * and banner, launches CallLogLifecycleCoroutine in the lifecycle scope, then requests the
 * permission. Each PermissionListener callback hands the view model either a CallLogSource over
 * the content resolver or a CallLogState. The static setHasLogs and showLoading switch the hint
 * container, grant button and extra hint text. A row tap goes through openNumber, which opens
 * either the subscription page or NumberCallLogActivity.
 */
package map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.data.CallLogBean;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdListenerAdapter;
import map.mobile.number.caller.id.blocker.CallLogLifecycleCoroutine;
import map.mobile.number.caller.id.blocker.CallLogSource;
import map.mobile.number.caller.id.blocker.CallLogState;
import map.mobile.number.caller.id.blocker.CallLogUiStateKind;
import map.mobile.number.caller.id.blocker.CallLogViewModelProvider;
import map.mobile.number.caller.id.blocker.PermissionListener;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;

/**
 * The call log: every call newest first with its type; a call opens its number's page (an unpaid
 * user gets the paywall first). Without the call-log permission it shows the no-permission hint
 * and a grant button, and an empty log shows the empty hint.
 */
public class CallLogActivity extends BaseActivity implements PermissionListener {
    public static int initMarker;
    public static int stableFlag;
    public static int requestCode;

    /**
     * Built on the first getBinding() call; onCreate makes that call before setContentView, so the
     * layout on screen and every later getBinding() share one binding.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(this, 3));
    /**
     * Standard ViewModelLazy: the first provider supplies the store, the activity's default
     * factory creates the view model and the second provider supplies creation extras; the
     * instance is built once on first getValue() and reused.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CallLogViewModel.class),
            new CallLogViewModelProvider(this, 0), this::getDefaultViewModelProviderFactory,
            new CallLogViewModelProvider(this, 1));
    public final AllCallLogAdapter adapter = new AllCallLogAdapter(this::openNumber);
    public boolean hasLogs;

    public static CallLogViewModel viewModelOf(CallLogActivity activity) {
        return (CallLogViewModel) activity.viewModelLazy.getValue();
    }

    /**
     * With logs, all three hint views are hidden. Without logs only the container is shown again;
     * the grant button and extra text keep whatever visibility they had, so a caller that needs
     * them shown must set them itself.
     */
    public static void setHasLogs(CallLogActivity activity, boolean hasLogs) {
        activity.hasLogs = hasLogs;
        activity.getBinding().hintContainer.setVisibility(hasLogs ? View.GONE : View.VISIBLE);
        if (hasLogs) {
            activity.getBinding().permissionButton.setVisibility(View.GONE);
            activity.getBinding().moreHintText.setVisibility(View.GONE);
        }
    }

    /** While the log is read, no hint shows. */
    public static void showLoading(CallLogActivity activity) {
        activity.getBinding().hintContainer.setVisibility(View.GONE);
        activity.getBinding().permissionButton.setVisibility(View.GONE);
        activity.getBinding().moreHintText.setVisibility(View.GONE);
    }

    public ActivityCallLogBinding getBinding() {
        return (ActivityCallLogBinding) binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCallLogBinding b = getBinding();
        setContentView(b.getRoot());
        b.ivBack.setOnClickListener(v -> onBackPressed());
        b.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        b.recyclerView.setAdapter(adapter);
        if (AdConfig2.isAdRemoved()) {
            b.adRootContainer.setVisibility(View.GONE);
        } else {
            AdLauncher.initInternalReferralBannerAd(this, b.layoutAd.getRoot(), "travel_locator_other", b.bannerAd,
                    "Adaptive_CallLogs", new AdListenerAdapter(this, 1));
        }
        // Runs in the lifecycle scope, so it is cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new CallLogLifecycleCoroutine(this));
        // The answer comes back through onPermissionsGranted, onPermissionsDenied or
        // onRequestCancelled.
        requestCallLogPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the system settings with the permission now granted reads the log.
        Object state = viewModelOf(this).liveData.getValue();
        // Only the two denial states trigger a read, so a screen that is loading or already loaded
        // is not read again on every resume.
        if ((state == CallLogUiStateKind.PERMISSION_DENIED || state == CallLogUiStateKind.PERMISSION_DENIED_ASK)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            viewModelOf(this).load(new CallLogSource(getContentResolver()));
        }
    }

    public void requestCallLogPermission() {
        requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG}, false, this);
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
        viewModelOf(this).load(new CallLogSource(getContentResolver()));
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        // The rationale check is true after a plain refusal and false once the user has chosen not
        // to be asked again, so true maps to Denied and false to PermanentlyDenied.
        boolean askable = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CALL_LOG);
        viewModelOf(this).load(askable ? CallLogState.Denied : CallLogState.PermanentlyDenied);
    }

    @Override
    public void onRequestCancelled() {
        // A cancelled request counts as an ordinary denial, never a permanent one.
        viewModelOf(this).load(CallLogState.Denied);
    }

    /**
     * Returns Unit to fit the adapter's click callback; the cast means the adapter may only hold
     * CallLogBean items.
     */
    private kotlin.Unit openNumber(Object item) {
        String number = ((CallLogBean) item).number;
        // As with a contact tap, a user who is not ad-free gets the subscription page first.
        if (!AdConfig2.isAdFree()) {
            getBinding().progressBar.showSubscriptionPage(this, number, "EXTRA_FROM_CALL_LOGS_SEARCH_RESULT", true);
        } else {
            onNumberSelected(number);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Opens the number's call-log page. */
    public void onNumberSelected(String number) {
        Intent intent = new Intent(this, NumberCallLogActivity.class);
        // NumberCallLogActivity reads the number from this same extra key, so the two must change
        // together.
        intent.putExtra("NUMBER_KEY", number);
        startActivity(intent);
    }
}
