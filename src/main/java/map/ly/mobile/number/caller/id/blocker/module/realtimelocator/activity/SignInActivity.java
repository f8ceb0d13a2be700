/*
 * Screen where the user picks a display name before entering the realtime locator. The constructor
 * registers lazy holders for a MessageDialog, the view model and the view binding. initView sets
 * the layout from the binding, prefills the name with the device model and shows a length counter
 * against a limit of 30. It then attaches a text watcher, start and back click handlers, and
 * observers for the view model's phone and code states and for ad config changes. goToLocator
 * opens RealtimeLocatorActivity and closes this screen, and finishSignIn leads there too.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;

import com.gyf.immersionbar.ImmersionBar;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.ClassReference3;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.InputTextWatcher;
import map.mobile.number.caller.id.blocker.Lazies;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.MessageDialog;
import map.mobile.number.caller.id.blocker.ObserverWrapper;
import map.mobile.number.caller.id.blocker.SignInClickListener;
import map.mobile.number.caller.id.blocker.SignInObserverCallback;
import map.mobile.number.caller.id.blocker.SignInViewFactory;
import map.mobile.number.caller.id.blocker.ViewModelFactoryProvider;
import map.mobile.number.caller.id.blocker.SignInViewModelStoreSource;
import map.mobile.number.caller.id.blocker.TextHelper;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySignInBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.SignInViewModel;

public final class SignInActivity extends BaseActivity {
    public final LazyValue2 controller;
    public final ViewModelLazy viewModel;
    public final LazyValue2 binding;
    public boolean hasLoaded;
    public static final int RESULT_NONE = 0;
    /** Read by the ad listener like RESULT_NONE. */
    public static int stableFlag;

    public SignInActivity() {
        super();
        this.controller = Lazies.lazy(new SignInViewFactory(this, 0));
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Store and extras producers are two SignInViewModelStoreSource instances that differ only
        // by their int argument; the factory comes from ViewModelFactoryProvider as in
        // AddFriendActivity.
        this.viewModel = new ViewModelLazy(ClassReference3.getOrCreateKotlinClass(SignInViewModel.class), new SignInViewModelStoreSource(this, 0), factoryProvider, new SignInViewModelStoreSource(this, 1));
        this.binding = Lazies.lazy(new SignInViewFactory(this, 1));
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is taken from the binding's root in initView.
        return 0;
    }

    @Override
    public void initView() {
        this.setContentView(this.getBinding().rootView);
        ImmersionBar bar = DefaultsHolder.INSTANCE.getStatusBar(this);
        Objects2.checkExpressionNotNull(bar, "this");
        bar.statusBarDarkFont(true);
        bar.init();
        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_display", "set_name");
        ActivitySignInBinding viewBinding = this.getBinding();
        // The name field starts with Build.MODEL, the device's model string, so the user can
        // accept a name without typing.
        viewBinding.etName.setText(Build.MODEL);
        EditText nameInput = viewBinding.etName;
        // The counter is built from the prefilled text's current length and the fixed "/30"
        // suffix; a 7-character model name, for example, passes 7.
        String limitText = TextHelper.formatLimit(nameInput.getText().length(), "/30");
        viewBinding.tvLimit.setText(limitText);

        // The watcher is handed the binding and this activity (the reverse order of
        // AddFriendActivity's InputTextWatcher) and sees every edit of the name field.
        InputTextWatcher watcher = new InputTextWatcher(1, viewBinding, this);
        nameInput.addTextChangedListener(watcher);
        viewBinding.btnStart.setOnClickListener(new SignInClickListener(this, 0));
        viewBinding.ivBack.setOnClickListener(new SignInClickListener(this, 1));

        // The view model is read straight from the ViewModelLazy; this first read obtains it
        // through the producers set in the constructor.
        SignInViewModel model = (SignInViewModel) this.viewModel.getValue();

        LiveData phoneState = model.phoneState;
        phoneState.observe(this, new ObserverWrapper(3, new SignInObserverCallback(this, 1)));

        LiveData codeState = model.codeState;
        codeState.observe(this, new ObserverWrapper(3, new SignInObserverCallback(this, 2)));

        // Only ad config values that differ from the previously delivered one reach the callback.
        LiveData adLiveData = Transformations.distinctUntilChanged(AdConfig2.adLiveData);
        adLiveData.observe(this, new ObserverWrapper(3, new SignInObserverCallback(this, 0)));
    }

    public final ActivitySignInBinding getBinding() {
        return (ActivitySignInBinding) this.binding.getValue();
    }

    public final MessageDialog getController() {
        return (MessageDialog) this.controller.getValue();
    }

    /** Sign-in is done (the result dialog was confirmed or closed): on to the friends map. */
    public final void finishSignIn() {
        goToLocator();
    }

    public final void goToLocator() {
        // finish removes this activity from the back stack, so pressing Back in the locator does
        // not return to sign-in.
        this.startActivity(new Intent(this, RealtimeLocatorActivity.class));
        this.finish();
    }

}
