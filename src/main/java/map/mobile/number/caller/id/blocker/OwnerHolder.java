package map.mobile.number.caller.id.blocker;

/** Holds the object that owns a piece of state (an ad config state or an info holder). */
public final class OwnerHolder {
    public final Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
