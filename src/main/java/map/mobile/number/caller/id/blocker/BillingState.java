package map.mobile.number.caller.id.blocker;

/** What BillingManager2 set up its billing with: the purchase state store, the app config, the repository and the purchase verifier. */
public final class BillingState {
    /** Class-level marker BillingManager2 touches before building its state (a Kotlin companion). */
    public static final Object defaultState = new Object();
    public final MainThreadCache store;
    public final AppConfig2 config;
    public final Dispatcher2 repository;
    public final PurchaseVerifier verifier;

    public BillingState(MainThreadCache store, AppConfig2 config, Dispatcher2 repository, PurchaseVerifier verifier) {
        this.store = store;
        this.config = config;
        this.repository = repository;
        this.verifier = verifier;
    }
}
