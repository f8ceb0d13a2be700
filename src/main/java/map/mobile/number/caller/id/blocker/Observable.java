package map.mobile.number.caller.id.blocker;

/**
 * A back-pressured stream as a caller that hands it a subscriber directly sees it.
 */
public interface Observable extends Subscribable {
    void subscribeActual(Subscriber subscriber);
}
