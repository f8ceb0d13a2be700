package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * The block FriendListSuspendFunction runs off the main thread: asks the billing client for the
 * details of the given product ids of one type and returns their list (null when the store does
 * not answer with them).
 */
public final class LoadFriendsBlock extends SuspendLambdaBase implements BinaryOperation {
    public final BillingManager manager;
    public final List productIds;
    public final String productType;

    public LoadFriendsBlock(BillingManager manager, List productIds, String productType, Continuation2 completion) {
        super(2, completion);
        this.manager = manager;
        this.productIds = productIds;
        this.productType = productType;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 completion) {
        return new LoadFriendsBlock(this.manager, this.productIds, this.productType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadFriendsBlock) create(scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Object id : this.productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType(this.productType).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        final List[] details = {null};
        final CountDownLatch answered = new CountDownLatch(1);
        // This block runs on a background dispatcher, so it waits here for the store's answer.
        this.manager.billingClient.queryProductDetailsAsync(params, (billingResult, queryResult) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && queryResult != null) {
                details[0] = queryResult.getProductDetailsList();
            }
            answered.countDown();
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return details[0];
    }
}
