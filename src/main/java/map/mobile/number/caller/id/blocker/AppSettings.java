package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/**
 * The billing set-up LocatorApp hands to BillingManager2: product ids, logger, store name,
 * refresh interval and the dispatcher the billing client reports through.
 */
public final class AppSettings {
    public final ArrayList subscriptionIds;
    public final ArrayList inAppIds;
    /** Product ids whose purchases need a verifier. */
    public final ArrayList verifiedIds;
    public final StringSink logger;
    public final DatabaseConfig databaseConfig;
    public final DebugTracker debugTracker;
    public final long refreshInterval;
    public final Supplier2 stateSupplier;
    /** The store key; its hidden default decodes to the empty text. */
    public String key = "";
    public Dispatcher2 dispatcher;
    public PurchaseVerifier verifier;
    public boolean enabled = true;
    public int retryLimit = 4;

    public AppSettings(ArrayList subscriptionIds, ArrayList inAppIds, ArrayList verifiedIds, StringSink logger,
                       DatabaseConfig databaseConfig, DebugTracker debugTracker, long refreshInterval,
                       Supplier2 stateSupplier) {
        this.subscriptionIds = subscriptionIds;
        this.inAppIds = inAppIds;
        this.verifiedIds = verifiedIds;
        this.logger = logger;
        this.databaseConfig = databaseConfig;
        this.debugTracker = debugTracker;
        this.refreshInterval = refreshInterval;
        this.stateSupplier = stateSupplier;
    }

    public StringSink getLogger() {
        return logger;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public ArrayList getInAppIds() {
        return inAppIds;
    }

    public ArrayList getSubscriptionIds() {
        return subscriptionIds;
    }

    public String getStorageName() {
        return databaseConfig.name;
    }

    public String getStorageKey() {
        return key;
    }

    public Dispatcher2 getDispatcher() {
        return dispatcher;
    }
}
