package map.mobile.number.caller.id.blocker;

/**
 * A Subscriber that consumes a stream itself rather than relaying it.
 */
public interface StreamSubscriber extends Subscriber {
}
