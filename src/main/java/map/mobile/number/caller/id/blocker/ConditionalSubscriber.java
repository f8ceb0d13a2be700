package map.mobile.number.caller.id.blocker;

/**
 * A Subscriber that may reject an item; a rejected item does not use up demand.
 */
public interface ConditionalSubscriber extends Subscriber {
    boolean tryOnNext(Object value);
}
