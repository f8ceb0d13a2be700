package map.mobile.number.caller.id.blocker;

/**
 * A back-pressured source that subscribers attach to.
 */
public interface Subscribable {
    void subscribe(Subscriber subscriber);
}
