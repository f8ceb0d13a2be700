package map.mobile.number.caller.id.blocker;

/** A reference to a named property, handed to its delegate. */
public final class PropertyReference {
    public final String name;

    public PropertyReference(String name) {
        this.name = name;
    }
}
