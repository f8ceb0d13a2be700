package map.mobile.number.caller.id.blocker;

/**
 * An upstream subscription that offers itself as a queue; getSize gives its fusion mode.
 */
public interface FuseableSubscription extends FusableQueue {
    int getSize();
}
