/*
 * Runs the permission screen. The view binding is built lazily on first use, and the
 * activity-result launcher is registered in the constructor. onCreate shows the bound layout,
 * styles the system bars, follows the shared ad state to drive the bottom native ad holder, wires
 * the action button and logs a display event. showPermissionAd queues an ad event only while the
 * permission page is current and only if the global AdLauncher flag is not yet set.
 */
package map.ly.mobile.number.caller.id.blocker.module.permission;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.gyf.immersionbar.a_2;

import map.mobile.number.caller.id.blocker.ActionDispatcher2;
import map.mobile.number.caller.id.blocker.ActivityCallbacks;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdObserverFactory;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.BannerAdManager;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.Event20;
import map.mobile.number.caller.id.blocker.LazyKt;
import map.mobile.number.caller.id.blocker.LazyMode;
import map.mobile.number.caller.id.blocker.LazyValue;
import map.mobile.number.caller.id.blocker.LiveDataObserver;
import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.PageType;
import map.mobile.number.caller.id.blocker.SplashPreferences;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;
import map.mobile.number.caller.id.blocker.ViewClickListener2;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityPermissionBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.IncludeBottomNativeNoMediaAdHolderLayoutNewBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class PermissionActivity extends BaseActivity implements ActivityCallbacks {
    /**
     * Holds the lazy value unresolved; getBinding casts it to LazyValue, so the first getBinding
     * call builds the binding and later calls reuse it.
     */
    public final Object lazyBinding;
    public final ActivityResultLauncher permissionLauncher;
    public static final int INITIAL_STATE = 0;

    public PermissionActivity() {
        Object lazy = LazyKt.lazy(LazyMode.NONE, new ViewBindingFactory(this, 8));
        this.lazyBinding = lazy;
        ActivityResultContracts.StartActivityForResult startActivityForResult = new ActivityResultContracts.StartActivityForResult();
        ActionDispatcher2 dispatcher = new ActionDispatcher2(this, 28);
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which registering in the constructor guarantees; results go to the dispatcher.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(startActivityForResult, dispatcher);
        Objects2.checkExpressionNotNull(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    public final ActivityPermissionBinding getBinding() {
        return (ActivityPermissionBinding) ((LazyValue) this.lazyBinding).getValue();
    }

    @Override
    public void showPermissionAd() {
        // Calls made while another page is current do nothing.
        if (SplashPreferences.currentPage != PageType.PermissionPage) {
            return;
        }
        Event20 event20 = new Event20(this, 1);
        // The flag is global and set right after enqueueing, so once it is true later calls, from
        // here or elsewhere, return without queueing another event.
        if (AdLauncher.adEnabled) {
            return;
        }
        BannerAdManager.instance.enqueue(event20);
        AdLauncher.adEnabled = true;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding call happens here, so the binding exists before any observer or
        // listener below uses it.
        setContentView(getBinding().rootView);
        a_2 bar = DefaultsHolder.INSTANCE.with(this);
        Objects2.checkExpressionNotNull(bar, "this");
        bar.h(true);
        bar.d();
        IncludeBottomNativeNoMediaAdHolderLayoutNewBinding includeBottomNativeNoMediaAdHolderLayoutNew = getBinding().includeBottomNativeAd;
        // distinctUntilChanged passes a value on only when it differs from the last one, so
        // repeated identical ad states do not rerun the observer.
        LiveData distinctUntilChanged = Transformations.distinctUntilChanged(AdConfig2.adState);
        AdObserverFactory adObserverFactory = new AdObserverFactory(4, this, includeBottomNativeNoMediaAdHolderLayoutNew);
        // Observing with this activity as owner means updates arrive only while it is started and
        // stop when it is destroyed.
        distinctUntilChanged.observe(this, new LiveDataObserver(1, adObserverFactory));
        getBinding().actionButton.setOnClickListener(new ViewClickListener2(this, 16));
        // onCreate also runs when the activity is recreated, so the event is logged again on each
        // recreation.
        AnalyticsHelper.trackEventFromApp("permission_page_display");
    }
}
