/*
 * Shows a three-day free-trial subscription page. initData observes the shared SubsVM's item list
 * and purchase results through TrialSubscriptionCallback, then calls init. initView records where
 * the page was opened from, wires the close, restore, terms and purchase clicks, and starts a
 * delayed coroutine. closeActivity decides where to go on leaving: callers from other sources just
 * get finish, while the not-first-start path opens MainActivity for subscribers or shows an ad
 * first. isReady gates the back key, and isNavigating stops a second navigation.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AdInfoHolder;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.ClassReference3;
import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.DefaultDispatcher;
import map.mobile.number.caller.id.blocker.DispatcherHolder;
import map.mobile.number.caller.id.blocker.DispatcherRegistry;
import map.mobile.number.caller.id.blocker.LazyUtils;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.ObserverWrapper;
import map.mobile.number.caller.id.blocker.ScrollListener;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.mobile.number.caller.id.blocker.SubsTrialBinderTask;
import map.mobile.number.caller.id.blocker.SubsTrialDelayLambda;
import map.mobile.number.caller.id.blocker.TrialPostRunnable;
import map.mobile.number.caller.id.blocker.TrialSubscriptionCallback;
import map.mobile.number.caller.id.blocker.TrialViewModelFactory;
import map.mobile.number.caller.id.blocker.TrialViewModelLambda;
import map.mobile.number.caller.id.blocker.ViewUtils;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySubsTrialBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;
import map.mobile.number.caller.id.blocker.Objects2;

public final class SubsTrialActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Binder tasks 4 and 5 build the binding and the lazy flag. Tasks 0 to 3 below are the click
     * actions.
     */
    public final LazyValue2 binding$delegate = LazyUtils.lazy(new SubsTrialBinderTask(this, 4));
    public final ViewModelLazy viewModel$delegate;
    public final LazyValue2 lazyFlag$delegate = LazyUtils.lazy(new SubsTrialBinderTask(this, 5));

    /**
     * Set false in initView. onBackPressed ignores presses while it stays false.
     */
    public boolean isReady;
    /**
     * Set once closeActivity starts a navigation, so any later call returns early.
     */
    public boolean isNavigating;
    public SubsItem subsItem;
    public ObjectAnimator animator;

    /**
     * Default source. initView replaces it with EXTRA_FROM when the intent has that extra, and
     * closeActivity compares against this exact value.
     */
    public String fromSource = "EXTRA_FROM_NOT_FIRST_START_APP";

    public SubsTrialActivity() {
        TrialViewModelFactory factory = new TrialViewModelFactory(this);
        this.viewModel$delegate = new ViewModelLazy(
            ClassReference3.getOrCreateKotlinClass(SubsVM.class),
            new TrialViewModelLambda(this, 0),
            factory,
            new TrialViewModelLambda(this, 1)
        );
    }

    @Override
    public final void initData() {
        ObserverWrapper observerA = new ObserverWrapper(
            5,
            new TrialSubscriptionCallback(this, 0)
        );
        // Callback 0 handles the item list and callback 1 handles purchase results, and both are
        // bound to this activity's lifecycle.
        getViewModel().subsItemsData.observe(this, observerA);

        ObserverWrapper observerB = new ObserverWrapper(
            5,
            new TrialSubscriptionCallback(this, 1)
        );
        getViewModel().purchaseData.observe(this, observerB);

        // Called only after both observers are registered.
        getViewModel().init(this);
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void initView() {
        setContentView(this.getBinding().root);
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyDarkModeStrategy(this);

        String extraFrom = getIntent().getStringExtra("EXTRA_FROM");
        if (extraFrom == null) {
            // A missing extra keeps the default, so the page follows the not-first-start path.
            extraFrom = this.fromSource;
        }
        this.fromSource = extraFrom;

        // Initialize analytics events
        AnalyticsHelper.trackEventFromApp("subscription_3days_free_trial_page_display");
        // This event is logged with not_first_start_app whatever fromSource holds.
        AnalyticsHelper.trackKeyValueEvent("subscription_page_display", "not_first_start_app");

        // Posted to the root so it runs after this method returns, once earlier queued UI work is
        // done.
        this.getBinding().root.post(new TrialPostRunnable(this, 0));
        this.getBinding().scrollView.setOnScrollChangeListener(new ScrollListener(this));

        getBinding().ivClose.setClickable(false);

        // Task indexes 0 to 3 select close, restore, terms and purchase.
        ViewUtils.setOnSingleClick(getBinding().ivClose, new SubsTrialBinderTask(this, 0));
        ViewUtils.setOnSingleClick(getBinding().tvRestore, new SubsTrialBinderTask(this, 1));
        ViewUtils.setOnSingleClick(getBinding().tvTerms, new SubsTrialBinderTask(this, 2));

        ViewUtils.setOnSingleClick(getBinding().btnIap, new SubsTrialBinderTask(this, 3));

        isReady = false;

        LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // SubsTrialDelayLambda runs in the lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        CoroutineLauncher.launch(coroutineScope, DispatcherHolder.context, null, new SubsTrialDelayLambda(this), 2);
    }

    @Override
    public final void onBackPressed() {
        if (!this.isReady) {
            return;
        }
        closeActivity(false);
    }

    /**
     * When flag is true, RESULT_OK is reported to the caller before leaving.
     */
    public final void closeActivity(boolean flag) {
        if (flag) {
            setResult(RESULT_OK);
        }

        // Any source other than the default just finishes, which returns to whatever opened the
        // page.
        if (!Objects2.areEqual(this.fromSource, "EXTRA_FROM_NOT_FIRST_START_APP")) {
            finish();
            return;
        }

        // Stops a second close, such as back pressed twice, from starting a second MainActivity or
        // a second ad.
        if (isNavigating) {
            return;
        }

        // A finishing or destroyed activity must not launch anything.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        isNavigating = true;

        // Subscribers go straight to MainActivity. Others see an ad first, with AdInfoHolder index
        // 1 passed as the callback.
        if (AdConfig2.isSubscribed()) {
            openMainActivity();
        } else {
            AdInfoHolder callback = new AdInfoHolder(this, 1);
            AdLauncher.show(this, callback);
        }
    }

    @Override
    public final void onDestroy() {
        Animator animator = this.animator;
        if (animator != null) {
            // Stops the animation so it does not keep running after destroy.
            animator.cancel();
        }
        super.onDestroy();
    }

    public final ActivitySubsTrialBinding getBinding() {
        return (ActivitySubsTrialBinding) this.binding$delegate.getValue();
    }

    public final SubsVM getViewModel() {
        return (SubsVM) this.viewModel$delegate.getValue();
    }

    /**
     * Returns the view's height plus its vertical margins: a measured height of 40 px with margins
     * of 8 and 4 gives 52. Layout params that carry no margins count as 0. This needs a prior
     * measure pass, or the measured height reads 0.
     */
    public static int measureHeightWithMargins(TextView view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        int measuredHeight = view.getMeasuredHeight();
        int topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
        int bottomMargin = marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0;
        return measuredHeight + topMargin + bottomMargin;
    }

    public final void openMainActivity() {
        // This method is public and can run without closeActivity's checks, so it repeats the
        // state check.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it are cleared. This page then finishes.
        startActivity(intent);
        finish();
    }
}
