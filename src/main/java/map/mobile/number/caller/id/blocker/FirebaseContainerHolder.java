package map.mobile.number.caller.id.blocker;

/** What a ComponentRegistrarProvider of kind 2 provides: the FirebaseContainer it was given, wrapped. */
public final class FirebaseContainerHolder {
    public final FirebaseContainer container;

    public FirebaseContainerHolder(FirebaseContainer container) {
        this.container = container;
    }
}
