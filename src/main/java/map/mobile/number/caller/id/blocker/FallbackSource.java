package map.mobile.number.caller.id.blocker;

/** A job's handle on one of its children (kotlinx's ChildHandleNode): the child and the next child in the parent's list. */
public final class FallbackSource {
    public final Job child;
    public volatile FallbackSource next;

    public FallbackSource(Job child) {
        this.child = child;
    }
}
