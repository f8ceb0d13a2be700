/*
 * Supplies either the view-model store or the default view-model creation extras of a
 * NumberAllCallLogActivity, chosen by an integer fixed at construction. Each invoke() reads the
 * value from the activity at call time and fails fast if it is null.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity;

public final class ActivityViewModelProvider3 extends Lambda implements Supplier2<Object> {
    public final NumberAllCallLogActivity activity;
    public final int kind;

    public ActivityViewModelProvider3(NumberAllCallLogActivity numberAllCallLogActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = numberAllCallLogActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the store, and any other value, not only 1, falls through to the creation
        // extras.
        switch (this.kind) {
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
