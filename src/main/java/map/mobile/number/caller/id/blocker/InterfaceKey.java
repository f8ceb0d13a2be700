package map.mobile.number.caller.id.blocker;

/** Keys the cycle check's providers: an interface, and whether it is provided as part of a set. */
public final class InterfaceKey {
    public final DependencyKey type;
    public final boolean set;

    public InterfaceKey(DependencyKey type, boolean set) {
        this.type = type;
        this.set = set;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InterfaceKey && this.type.equals(((InterfaceKey) o).type) && this.set == ((InterfaceKey) o).set;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode() * 31 + (this.set ? 1 : 0);
    }
}
