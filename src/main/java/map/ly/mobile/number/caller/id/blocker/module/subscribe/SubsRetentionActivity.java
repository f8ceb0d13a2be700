/*
 * Shows a discounted subscription offer for the SubsItem passed in the intent. initView sets the
 * content from the binding, styles the status bar and initialises the shared SubsVM. It also makes
 * the close icon unclickable at first and wires the subscribe and close clicks. initData reads the
 * item, fills the price, renewal and description texts, starts a coroutine and observes purchase
 * results. The binding and the view model are both created lazily on first use. The back key works
 * only once the close icon is visible, and any countdown timer is cancelled on destroy.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import java.util.Arrays;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.ActivityViewModelSupplier2;
import map.mobile.number.caller.id.blocker.ClassReference3;
import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.CountdownTimerTask;
import map.mobile.number.caller.id.blocker.DelayedRetentionLoader;
import map.mobile.number.caller.id.blocker.DensityUtils;
import map.mobile.number.caller.id.blocker.DispatcherHolder;
import map.mobile.number.caller.id.blocker.DispatcherRegistry;
import map.mobile.number.caller.id.blocker.LazyUtils;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.LiveDataObserver;
import map.mobile.number.caller.id.blocker.PriceFormatter;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.RetentionLoadBlock;
import map.mobile.number.caller.id.blocker.StatusBarUtils;
import map.mobile.number.caller.id.blocker.SubsRetentionClickListener;
import map.mobile.number.caller.id.blocker.SwitchRunnable;
import map.mobile.number.caller.id.blocker.UiActionHandler;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;
import map.mobile.number.caller.id.blocker.ViewModelFactoryProvider2;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySubsRetentionBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;
import map.mobile.number.caller.id.blocker.Objects2;

public final class SubsRetentionActivity extends BaseActivity {
    public static int initMarker;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The binding is built on the first getValue by the factory with index 13 and reused on every
     * later call.
     */
    public final LazyValue2 binding$delegate = LazyUtils.lazy(new ViewBindingFactory(this, 13));
    public final ViewModelLazy viewModel$delegate;

    public CountdownTimerTask countDownTimer;
    public SubsItem subsItem;
    public ObjectAnimator animator;

    public SubsRetentionActivity() {
        ViewModelFactoryProvider2 provider = new ViewModelFactoryProvider2(this);
        kotlin.reflect.KClass clazz = ClassReference3.getOrCreateKotlinClass(SubsVM.class);
        // Creates the SubsVM lazily. The suppliers with indexes 0 and 1 give the ViewModel store
        // and the creation extras, and provider gives the factory.
        this.viewModel$delegate = new ViewModelLazy(clazz,
            new ActivityViewModelSupplier2(this, DEFAULT_FLAG),
            provider,
            new ActivityViewModelSupplier2(this, 1));
    }

    @Override
    public final void initData() {
        // Without an item under EXTRA_SUBS_ITEM there is nothing to price, so the screen closes at
        // once and the rest of initData is skipped.
        SubsItem subsItem = (SubsItem) getIntent().getSerializableExtra("EXTRA_SUBS_ITEM");
        if (subsItem == null) {
            finish();
            return;
        } else {
            this.subsItem = subsItem;
        }

        ActivitySubsRetentionBinding binding = (ActivitySubsRetentionBinding) this.binding$delegate.getValue();
        SubsItem subsItem1 = this.subsItem;
        // subsItem was assigned above, so these checks pass in the normal flow. A null value would
        // throw an error naming mSubsItem.
        if (subsItem1 == null) {
            Objects2.throwUninitializedProperty("mSubsItem");
            throw null;
        }
        String currencyCode = subsItem1.getCurrencyCode();
        SubsItem subsItem2 = this.subsItem;
        if (subsItem2 == null) {
            Objects2.throwUninitializedProperty("mSubsItem");
            throw null;
        }
        // This is plain concatenation with no separator: currency code "USD" and price "1.99"
        // would show USD1.99.
        binding.tvPrice.setText(currencyCode + subsItem2.getPrice());

        ActivitySubsRetentionBinding binding2 = (ActivitySubsRetentionBinding) this.binding$delegate.getValue();
        SubsItem subsItem3 = this.subsItem;
        if (subsItem3 == null) {
            Objects2.throwUninitializedProperty("mSubsItem");
            throw null;
        }
        String currencyCode2 = subsItem3.getCurrencyCode();
        SubsItem subsItem4 = this.subsItem;
        if (subsItem4 == null) {
            Objects2.throwUninitializedProperty("mSubsItem");
            throw null;
        }
        // Unlike the headline price, the renewal line uses the original price, formatted by
        // PriceFormatter together with the currency code.
        binding2.tvRenews.setText(getString(R.string.renews_at_week_cancel_anytime, PriceFormatter.format(currencyCode2, subsItem4.getOriginPrice())));

        ActivitySubsRetentionBinding binding3 = (ActivitySubsRetentionBinding) this.binding$delegate.getValue();
        String sb = getString(R.string.subs_desc_normal);
        SubsItem subsItem5 = this.subsItem;
        if (subsItem5 == null) {
            Objects2.throwUninitializedProperty("mSubsItem");
            throw null;
        }
        String currencyCode3 = subsItem5.getCurrencyCode();
        SubsItem subsItem6 = this.subsItem;
        if (subsItem6 == null) {
            Objects2.throwUninitializedProperty("mSubsItem");
            throw null;
        }
        // Joins the normal description and the week-discount sentence directly, adding no space
        // between them.
        binding3.tvDesc.setText(String.format("%s%s", Arrays.copyOf(new Object[]{sb, getString(R.string.subs_desc_week_discount, PriceFormatter.format(currencyCode3, subsItem6.getOriginPrice()))}, 2)));

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        // Starts RetentionLoadBlock in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        CoroutineLauncher.launch(scope, DispatcherHolder.context, null, new RetentionLoadBlock(this, null), 2);

        LiveData liveData = ((SubsVM) this.viewModel$delegate.getValue()).purchaseData;
        UiActionHandler logicImpl = new UiActionHandler(this, 9);
        // Purchase results are observed with this activity as the lifecycle owner, so delivery
        // stops after destroy. UiActionHandler with index 9 handles them.
        liveData.observe(this, new LiveDataObserver(2, logicImpl));
    }

    @Override
    public final void initView() {
        // The display event is sent each time initView runs.
        AnalyticsHelper.trackEventFromApp("subscription_discount_dialog_display");

        setContentView(((ActivitySubsRetentionBinding) this.binding$delegate.getValue()).root);
        StatusBarUtils.applyStatusBarStyle(this);
        StatusBarUtils.applyDarkModeStrategy(this);
        ((SubsVM) this.viewModel$delegate.getValue()).init(this);

        // Fixes the description's line height at 22 dp, converted to pixels.
        TextViewCompat.setLineHeight(getBinding().tvDesc, DensityUtils.dpToPx(22f));

        View closeView = getBinding().ivClose;
        // The close icon starts unclickable, although its click listener is still attached at the
        // end of initView.
        closeView.setClickable(false);
        // Posting to clContent queues the action on the UI thread, so it runs after this method
        // returns.
        getBinding().clContent.post(new SwitchRunnable(this,9));
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), DispatcherHolder.context, null, new DelayedRetentionLoader(this), 2);

        View button = getBinding().btnSubscribe;
        // Subscribe and close share SubsRetentionClickListener and are told apart by index 0 and
        // index 1.
        button.setOnClickListener(new SubsRetentionClickListener(this, DEFAULT_FLAG));

        closeView.setOnClickListener(new SubsRetentionClickListener(this, 1));
    }

    @Override
    public final int getLayoutResId() {
        // Returns 0, because initView sets the content from the binding root itself.
        return 0;
    }

    public final ActivitySubsRetentionBinding getBinding() {
        return (ActivitySubsRetentionBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onBackPressed() {
        View ivClose = getBinding().ivClose;
        // Throws if the binding supplied no close view.
        Objects2.checkExpressionNotNull(ivClose, "ivClose");
        // Back works only while the close icon is visible. Until then the press is ignored.
        if (ivClose.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels any running countdown so it cannot tick into a destroyed activity, then drops
        // the reference.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        super.onDestroy();
    }
}
