/*
 * Wraps a Class so it can act as a map or set key. Equality, hash and text all come from the
 * wrapped class alone, so two keys made by of for the same class are interchangeable.
 */
package map.mobile.number.caller.id.blocker;

/** An interface a component provides or depends on, compared by its class. */
public final class DependencyKey {
    public final Class type;

    private DependencyKey(Class type) {
        this.type = type;
    }

    public static DependencyKey of(Class type) {
        return new DependencyKey(type);
    }

    @Override
    public boolean equals(Object o) {
        // type must not be null, since equals and hashCode both call methods on it.
        return o instanceof DependencyKey && this.type.equals(((DependencyKey) o).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return this.type.getName();
    }
}
