/*
 * Serves two roles chosen by kind. Only the second constructor sets the billing fields, so the
 * listener callbacks rely on a kind 1 instance with a non-null manager and continuation.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Kind 0: the builder TokenResult.newBuilder hands out (expiry, count). Kind 1: BillingManager's connection
 * listener: the setup result resumes the waiting connect call, a disconnect clears the connected flag.
 */
public final class TokenBuilder implements BillingClientStateListener {
    public final int kind;
    public long tokenExpirationTimestamp;
    public int count;
    public BillingManager manager;
    public LoadFunction continuation;
    /**
     * Written into each log line so the setup and disconnect messages of separate connection
     * attempts can be told apart.
     */
    public int connectionId;

    public TokenBuilder(int kind) {
        this.kind = kind;
    }

    public TokenBuilder(BillingManager manager, LoadFunction continuation, int connectionId) {
        this.kind = 1;
        this.manager = manager;
        this.continuation = continuation;
        this.connectionId = connectionId;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        LogFactory.getLogger().onMessage("BillingClient setup finished at " + connectionId + ": " + billingResult.getResponseCode());
        // Keeps a continuation that has already finished from being resumed a second time.
        if (!continuation.isDone()) {
            continuation.resumeWith(billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        LogFactory.getLogger().onMessage("BillingClient disconnected at " + connectionId);
        manager.connecting.set(false);
    }
}
