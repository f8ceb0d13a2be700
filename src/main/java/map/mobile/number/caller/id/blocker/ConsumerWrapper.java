/*
 * Adapts an IntFunction to Consumer2: accept forwards the object to consumer.invoke.
 */
package map.mobile.number.caller.id.blocker;

public final class ConsumerWrapper implements Consumer2 {

    public final int kind;
    public final IntFunction consumer;

    public ConsumerWrapper(IntFunction consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) {
        // Every branch makes the same call, so the kind value does not change the result.
        switch (this.kind) {
            case 0:
                consumer.invoke(obj);
                break;
            case 1:
                consumer.invoke(obj);
                break;
            default:
                consumer.invoke(obj);
                break;
        }
    }
}
