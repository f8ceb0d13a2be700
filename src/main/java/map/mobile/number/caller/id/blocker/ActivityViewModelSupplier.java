/*
 * Supplies either the ViewModelStore or the default CreationExtras of a LangSelectActivity, chosen
 * by the kind fixed at construction, so one class can serve as both providers a view-model lookup
 * asks for. Each value is checked for null before it is returned.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;

public final class ActivityViewModelSupplier extends Lambda implements Supplier2<Object> {
    public final int kind;
    public final LangSelectActivity activity;

    public ActivityViewModelSupplier(LangSelectActivity langSelectActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = langSelectActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the store; every other kind, not only 1, yields the creation extras.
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
