package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** The billing client's purchase listener: each update is handled by PurchaseUpdateHandler in the billing scope. */
public final class BillingClientConfigurator implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public BillingClientConfigurator(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        CoroutineLauncher.launch(manager.appScope, null, null, new PurchaseUpdateHandler(manager, purchases, billingResult, null), 3);
    }
}
