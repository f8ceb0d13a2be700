/*
 * Supplies one of two values from a SubscribeActivity on demand, chosen by kind, reading it from
 * the activity at each call rather than at construction.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

public final class ActivityViewModelProvider extends LambdaBase implements Supplier2<Object> {
    public final int kind;
    public final SubscribeActivity activity;

    public ActivityViewModelProvider(SubscribeActivity subscribeActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = subscribeActivity;
    }

    @Override
    public final Object invoke() {
        // kind 0 gives the activity's ViewModelStore and any other kind gives its default
        // CreationExtras; each value is passed to Objects2.checkExpressionNotNull with its label
        // before it is returned.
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
