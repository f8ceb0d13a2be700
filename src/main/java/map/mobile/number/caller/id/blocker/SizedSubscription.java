package map.mobile.number.caller.id.blocker;

/**
 * A fuseable upstream subscription as the conditional observeOn relay sees it.
 */
public interface SizedSubscription extends FuseableSubscription {
}
