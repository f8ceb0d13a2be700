/*
 * Supplier bound to one SubsRetentionActivity. The type, fixed at construction, picks what invoke
 * returns: type 0 gives the activity's ViewModelStore, and any other value gives its default
 * ViewModel creation extras.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelStore;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

public final class ActivityViewModelSupplier2 extends Lambda implements Supplier2<Object> {
    public final int type;
    public final SubsRetentionActivity activity;

    public ActivityViewModelSupplier2(SubsRetentionActivity subsRetentionActivity, int n) {
        super(0);
        this.type = n;
        this.activity = subsRetentionActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
            // Case 0 has no body, so it leaves the switch and reaches the ViewModelStore return
            // below.
            case 0: 
        }
        return this.activity.getViewModelStore();
    }
}
