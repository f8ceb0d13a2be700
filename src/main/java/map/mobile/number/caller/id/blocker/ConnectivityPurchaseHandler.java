/*
 * Plays two roles depending on which constructor built it, storing different types in the same
 * Object fields. The five-argument form handles billing callbacks: a successful purchase runs the
 * success tracker, calls AdConfig2.onSubscribed, posts true to the view model and logs the price,
 * and a failed purchase or a billing error launches a failed-subscription toast in the view-model
 * scope. The three-argument form watches connectivity: isCancelled records the current network
 * state and registers a receiver for connectivity changes, and cancel unregisters it, so cancel
 * must only follow a successful isCancelled.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.Purchase;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

public final class ConnectivityPurchaseHandler implements Cancellable, BillingCallback {
    public final Object context;
    public final Object connectivityReceiver;
    public final Object subsVM;
    public boolean networkAvailable;
    public final Object subsItem;

    /**
     * Reads the active network through the provider held in subsItem; a RuntimeException from that
     * lookup counts as connected, and a missing or disconnected network as not connected.
     */
    public boolean isNetworkConnected() {
        boolean z = true;
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = ((ConnectivityManager) ((ConnectivityProvider) this.subsItem).get()).getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return z;
        }
        return activeNetworkInfo == null || !activeNetworkInfo.isConnected() ? false : z;
    }

    /**
     * Billing-role constructor: context holds the success tracker, connectivityReceiver holds the
     * activity, and networkAvailable chooses which price is logged.
     */
    public ConnectivityPurchaseHandler(SubscribeSuccessTracker subscribeSuccessTracker, SubsVM subsVM, SubsItem subsItem, boolean z, BaseActivity baseActivity) {
        this.context = subscribeSuccessTracker;
        this.subsVM = subsVM;
        this.subsItem = subsItem;
        this.networkAvailable = z;
        this.connectivityReceiver = baseActivity;
    }

    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onBillingError(String str) {
        Objects2.checkParameterNotNull(str, "");
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope((SubsVM) this.subsVM), null, null, new SubscriptionFailedToast((BaseActivity) this.connectivityReceiver, null), 3);
    }

    @Override
    public final boolean isCancelled() {
        this.networkAvailable = isNetworkConnected();
        try {
            ((Context) this.context).registerReceiver((com.facebook.internal.e) this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            return true;
        } catch (SecurityException e2) {
            return false;
        }
    }

    @Override
    public final void cancel() {
        ((Context) this.context).unregisterReceiver((com.facebook.internal.e) this.connectivityReceiver);
    }

    @Override
    public final void onPurchaseResult(boolean z, Purchase purchase) {
        double parseDouble;
        Object result;
        SubsVM subsVM = (SubsVM) this.subsVM;
        if (z) {
            ((SubscribeSuccessTracker) this.context).invoke();
            AdConfig2.onSubscribed();
            subsVM.purchaseSuccess.postValue(Boolean.TRUE);
            SubsItem subsItem = (SubsItem) this.subsItem;
            try {
                com.facebook.appevents.l lVar = FbPurchaseLogger.logger;
                PurchaseType purchaseType = PurchaseType.PURCHASE_TYPE_SUBSCRIBE;
                String currencyCode = subsItem.getCurrencyCode();
                // True logs the current price, false the origin price; a price that does not parse
                // throws, and the exception is captured as a failure result instead of
                // propagating.
                if (this.networkAvailable) {
                    parseDouble = Double.parseDouble(subsItem.getPrice());
                } else {
                    parseDouble = Double.parseDouble(subsItem.getOriginPrice());
                }
                FbPurchaseLogger.logPurchase(purchaseType, currencyCode, parseDouble);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            ResultKt.exceptionOf(result);
            return;
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(subsVM), null, null, new SubscriptionFailedToast((BaseActivity) this.connectivityReceiver, null), 3);
    }

    /**
     * Connectivity-role constructor: keeps the application context rather than the given one, and
     * stores the provider and broadcaster in the subsItem and subsVM fields.
     */
    public ConnectivityPurchaseHandler(Context context, ConnectivityProvider connectivityProvider, ListenerBroadcaster listenerBroadcaster) {
        this.connectivityReceiver = new com.facebook.internal.e(this, 2);
        this.context = context.getApplicationContext();
        this.subsItem = connectivityProvider;
        this.subsVM = listenerBroadcaster;
    }
}
