package map.mobile.number.caller.id.blocker;

/**
 * The queue an observeOn relay buffers items in.
 */
public interface ItemQueue extends SimpleQueue {
}
