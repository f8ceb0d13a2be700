/*
 * Zero-argument supplier that returns ViewModel plumbing from a StreetViewActivity. Kind 0 yields
 * the activity's ViewModelStore, and any other kind yields its default CreationExtras.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;

public final class StreetViewViewModelProvider extends Lambda implements Supplier2<Object> {

    /**
     * Set once in the constructor, so one instance keeps returning the same kind of object.
     */
    public final int kind;

    public final StreetViewActivity activity;

    public StreetViewViewModelProvider(StreetViewActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each call reads from the activity afresh rather than caching, so the value matches the
        // activity's state at call time.
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Objects2.checkExpressionNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Objects2.checkExpressionNotNull(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
