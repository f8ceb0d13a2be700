package map.mobile.number.caller.id.blocker;

/** Work BillingManager.connectWithRetry runs once the billing client has connected. */
public interface Service {
    /** Runs after the connection is up; may suspend through continuation. */
    Object loadConfig(ContinuationBase continuation);
}
