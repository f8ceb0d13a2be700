/*
 * Lazily hands parts of the free-trial activity's ViewModel setup to whoever builds its ViewModel,
 * reading them from the activity only when invoked.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

/** Type 0 supplies the free-trial page's ViewModelStore, any other type its default creation extras. */
public final class TrialViewModelLambda extends Lambda implements Supplier2<Object> {
    public final int type;
    public final SubsTrialActivity activity;

    /**
     * The arity 0 passed to Lambda means invoke takes no arguments.
     */
    public TrialViewModelLambda(SubsTrialActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.type == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
