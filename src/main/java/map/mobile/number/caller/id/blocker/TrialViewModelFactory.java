package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

/** Supplies the free-trial page's default ViewModel factory, read when its SubsVM is first made. */
public final class TrialViewModelFactory extends Lambda implements Supplier2<Object> {
    public final SubsTrialActivity activity;

    public TrialViewModelFactory(SubsTrialActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
