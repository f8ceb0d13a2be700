/*
 * Screen for adding a friend, with two tabs for sending an invite code or entering one. The
 * constructor only registers lazy holders for the view model, a MessageDialog and the view
 * binding, so none of them is built until initView or a getter first reads it. initView inflates
 * through getBinding, styles the status bar and logs a page event. It then subscribes to the view
 * model's inviteCode and friendPhoneState LiveData and to ad config changes, and wires tab, button
 * and text listeners that receive this activity, its binding or both.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;

import com.gyf.immersionbar.ImmersionBar;

import kotlinx.coroutines.Job;

import map.mobile.number.caller.id.blocker.AddFriendAction;
import map.mobile.number.caller.id.blocker.AddFriendClickBinder;
import map.mobile.number.caller.id.blocker.AddFriendObserverCallback;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.ClassReference3;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.InputTextWatcher;
import map.mobile.number.caller.id.blocker.Lazies;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.MessageDialog;
import map.mobile.number.caller.id.blocker.ObserverWrapper;
import map.mobile.number.caller.id.blocker.StoreOwnerProvider;
import map.mobile.number.caller.id.blocker.TabClickListener;
import map.mobile.number.caller.id.blocker.ViewModelFactoryProvider;
import map.mobile.number.caller.id.blocker.ViewUtils;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.AddFriendViewModel;

public final class AddFriendActivity extends BaseActivity {
    public final ViewModelLazy viewModel;
    public final LazyValue2 controller;
    public final LazyValue2 binding;
    public boolean hasLoaded;
    public Job friendDialog;
    public static final int RESULT_NONE = 0;
    /** Read by the ad listener like RESULT_NONE. */
    public static int stableFlag;

    public AddFriendActivity() {
        super();
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy takes the model class, then the store, factory and extras producers; the
        // two StoreOwnerProvider instances fill the store and extras slots and differ only by
        // their int argument.
        this.viewModel = new ViewModelLazy(ClassReference3.getOrCreateKotlinClass(AddFriendViewModel.class), new StoreOwnerProvider(this, 0), factoryProvider, new StoreOwnerProvider(this, 1));
        // The same AddFriendAction type appears here with arguments 2 and 3 as lazy initializers,
        // and in initView with 0 and 1 as click handlers.
        this.controller = Lazies.lazy(new AddFriendAction(this, 2));
        this.binding = Lazies.lazy(new AddFriendAction(this, 3));
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the content view is set from the binding's root in initView instead.
        return 0;
    }

    @Override
    public void initView() {
        // The first getBinding call runs the binding's lazy initializer, so the views exist before
        // any listener below is attached to them.
        this.setContentView(this.getBinding().rootView);
        ImmersionBar bar = DefaultsHolder.INSTANCE.getStatusBar(this);
        Objects2.checkExpressionNotNull(bar, "this");
        bar.statusBarDarkFont(true);
        // statusBarDarkFont only changes the builder; init applies the collected settings to the
        // window.
        bar.init();
        AnalyticsHelper.trackEventFromApp("realtime_locator_add_friends_page_display");
        AddFriendViewModel model = this.getViewModel();
        LiveData nameState = model.inviteCode;
        // Observing with this activity as owner ties delivery to its lifecycle: LiveData sends
        // values only while the activity is started and drops the observer when it is destroyed.
        nameState.observe(this, new ObserverWrapper(0, new AddFriendObserverCallback(this, 1)));
        LiveData phoneState = model.friendPhoneState;
        phoneState.observe(this, new ObserverWrapper(0, new AddFriendObserverCallback(this, 2)));

        ActivityAddFriendBinding viewBinding = this.getBinding();
        // The send-code tab starts selected; each TabClickListener is given the binding and its
        // tab index, 0 for send and 1 for enter.
        viewBinding.tvSendCode.setSelected(true);
        viewBinding.tvEnterCode.setSelected(false);
        viewBinding.tvSendCode.setOnClickListener(new TabClickListener(viewBinding, 0));
        viewBinding.tvEnterCode.setOnClickListener(new TabClickListener(viewBinding, 1));

        viewBinding = this.getBinding();
        ViewUtils.setClickListener(viewBinding.btnCopyAndSend, new AddFriendAction(this, 0));
        ViewUtils.setClickListener(viewBinding.ivBack, new AddFriendAction(this, 1));
        // AddFriendClickBinder is given both the activity and the binding, with 0 for the paste
        // icon and 1 for the submit button.
        ViewUtils.setClickListener(viewBinding.ivPaste, new AddFriendClickBinder(this, viewBinding, 0));
        ViewUtils.setClickListener(viewBinding.btnSubmit, new AddFriendClickBinder(this, viewBinding, 1));

        // Every edit of etCode reaches this watcher, which holds both this activity and the
        // binding.
        InputTextWatcher validator = new InputTextWatcher(0, this, viewBinding);
        viewBinding.etCode.addTextChangedListener(validator);
        // The caller sees a cancel unless a later step sets another result.
        this.setResult(RESULT_CANCELED);
        // distinctUntilChanged forwards a value only when it differs from the last one delivered,
        // so repeated identical ad config values do not run the callback again.
        LiveData adLiveData = Transformations.distinctUntilChanged(AdConfig2.adLiveData);
        adLiveData.observe(this, new ObserverWrapper(0, new AddFriendObserverCallback(this, 0)));
    }

    /**
     * Each getter casts its lazily created value; the first call builds the object and later calls
     * read the stored one.
     */
    public final ActivityAddFriendBinding getBinding() {
        return (ActivityAddFriendBinding)this.binding.getValue();
    }

    public final MessageDialog getController() {
        return (MessageDialog)this.controller.getValue();
    }

    public final AddFriendViewModel getViewModel() {
        return (AddFriendViewModel) this.viewModel.getValue();
    }

}
