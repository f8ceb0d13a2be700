/*
 * Builds a Play Billing client from a context and a purchase listener, with pending one-time
 * purchases enabled. As a Function2 it can be passed wherever a two-argument Kotlin function is
 * expected, and INSTANCE is a shared instance that keeps no state.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.functions.Function2;

/** Builds BillingManager's Play Billing client: the given purchase listener, pending one-time purchases enabled. */
public final class BillingClientFactory implements Function2<Object, Object, Object> {
    public static final BillingClientFactory INSTANCE = new BillingClientFactory();

    @Override
    public Object invoke(Object context, Object listener) {
        // Function2 passes the arguments untyped, so the wrong types fail here with a
        // ClassCastException.
        return BillingClient.newBuilder((Context) context)
                .setListener((PurchasesUpdatedListener) listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }
}
