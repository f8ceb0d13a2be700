package map.mobile.number.caller.id.blocker;

/** What a ComponentRegistrarProvider of kind 2 provides: the FirebaseContainer it was given, wrapped. */
public final class Qm {
    public final FirebaseContainer container;

    public Qm(FirebaseContainer container) {
        this.container = container;
    }
}
