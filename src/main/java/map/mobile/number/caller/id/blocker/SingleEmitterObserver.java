package map.mobile.number.caller.id.blocker;

/**
 * The emitter of a single result that a coroutine completes (onSuccess or tryOnError).
 */
public final class SingleEmitterObserver extends ResultEmitter {
    public SingleEmitterObserver(ResultCallback downstream) {
        super(downstream);
    }
}
