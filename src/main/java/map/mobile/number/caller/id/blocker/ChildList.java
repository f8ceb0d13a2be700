package map.mobile.number.caller.id.blocker;

/** A job's list of child handles (kotlinx's NodeList): an ErrorSignal closes it to nodes of its kinds. */
public final class ChildList {
    private int closedBits;
    private FallbackSource lastChild;

    /** Appends node unless the list is closed to permissionBits; a child is linked after the last one. */
    public synchronized boolean dispatch(Object node, int permissionBits) {
        if ((this.closedBits & permissionBits) != 0) {
            return false;
        }
        if (node instanceof ErrorSignal) {
            this.closedBits |= ((ErrorSignal) node).forbiddenBits;
        } else if (node instanceof FallbackSource) {
            if (this.lastChild != null) {
                this.lastChild.next = (FallbackSource) node;
            }
            this.lastChild = (FallbackSource) node;
        }
        return true;
    }
}
