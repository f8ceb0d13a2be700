package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

/** Supplies the retention page's default ViewModel factory, read when its SubsVM is first made. */
public final class ViewModelFactoryProvider2 extends Lambda implements Supplier2<Object> {
    public final SubsRetentionActivity activity;

    public ViewModelFactoryProvider2(SubsRetentionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
