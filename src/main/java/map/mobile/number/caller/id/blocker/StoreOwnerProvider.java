/*
 * Lazy supplier for ViewModel lookups. Each invoke reads the activity at call time, so kind 0
 * yields whatever store the activity holds at that moment.
 */
package map.mobile.number.caller.id.blocker;

import androidx.activity.ComponentActivity;

/** Kind 0 supplies a screen's ViewModelStore, any other kind its default creation extras. */
public final class StoreOwnerProvider extends Lambda implements Supplier2<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public StoreOwnerProvider(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the store; 1 or any other value falls through to the extras.
        if (this.kind == 0) {
            return this.activity.getViewModelStore();
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
