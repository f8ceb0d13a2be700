package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

/**
 * Supplies either the sign-in activity's ViewModelStore or its default creation extras, chosen by
 * mode.
 */
public final class SignInViewModelStoreSource extends Lambda implements Supplier2<Object> {

    public final int mode;

    public final SignInActivity activity;

    public SignInViewModelStoreSource(SignInActivity signInActivity, int i2) {
        super(0);
        this.mode = i2;
        this.activity = signInActivity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns the store; any other value returns the creation extras.
        switch (this.mode) {
            case 0:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Objects2.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Objects2.checkExpressionNotNull(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
