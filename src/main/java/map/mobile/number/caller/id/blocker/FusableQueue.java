package map.mobile.number.caller.id.blocker;

/**
 * A subscription that is also a queue its downstream can poll directly; requestFusion picks the
 * mode (1 synchronous, 2 asynchronous).
 */
public interface FusableQueue extends CancelableRequest, ItemQueue {
    int requestFusion();
}
