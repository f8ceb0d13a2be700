package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelProvider;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

/**
 * Supplies the subscribe activity's default ViewModel factory, looked up on every call.
 */
public final class SubscribeViewModelFactorySource extends Lambda implements Supplier2<Object> {

    public final SubscribeActivity activity;

    public SubscribeViewModelFactorySource(SubscribeActivity subscribeActivity) {
        super(0);
        this.activity = subscribeActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Objects2.checkExpressionNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
