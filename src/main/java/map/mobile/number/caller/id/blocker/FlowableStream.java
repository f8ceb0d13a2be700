package map.mobile.number.caller.id.blocker;

/**
 * A back-pressured stream of items, with the blocking reads callers use.
 */
public abstract class FlowableStream extends BlockingSubscribable implements FlowableSource, Observable {

    /**
     * Waits for the first item; an error is rethrown and an empty stream fails.
     */
    public final Object blockingFirst() {
        return blockingGet();
    }
}
