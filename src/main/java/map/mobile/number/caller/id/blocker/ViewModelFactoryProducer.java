/*
 * Supplies the default ViewModelProvider.Factory of a NumberAllCallLogActivity, asking the
 * activity afresh on every invoke.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelProvider;

import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity;

public final class ViewModelFactoryProducer extends Lambda implements Supplier2<Object> {
    /**
     * The activity is held for the life of this supplier and queried on each call.
     */
    public final NumberAllCallLogActivity activity;

    public ViewModelFactoryProducer(NumberAllCallLogActivity numberAllCallLogActivity) {
        super(0);
        this.activity = numberAllCallLogActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        // A null factory fails here through checkExpressionNotNull instead of reaching the caller.
        Objects2.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
