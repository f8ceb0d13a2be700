package map.mobile.number.caller.id.blocker;

/**
 * Produces a stream's items into the emitter a subscription gives it.
 */
public interface Source {
    void subscribe(SafeObserver emitter);
}
