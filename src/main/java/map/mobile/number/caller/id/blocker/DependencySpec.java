/*
 * Describes one dependency as a value object. Two specs are equal only when the interface key,
 * kind and injection all match, so the same interface needed optionally and needed as required
 * counts as two distinct specs. required is the shortcut for a required, directly injected
 * dependency.
 */
package map.mobile.number.caller.id.blocker;

/**
 * A component's dependency: the interface, how many it needs (0 optional, 1 required, 2 a set)
 * and how it is handed over (0 directly, 1 as a provider, 2 deferred).
 */
public final class DependencySpec {
    public final DependencyKey type;
    public final int kind;
    public final int injection;

    public DependencySpec(DependencyKey type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }

    public static DependencySpec required(Class anInterface) {
        return new DependencySpec(DependencyKey.of(anInterface), 1, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DependencySpec)) {
            return false;
        }
        DependencySpec other = (DependencySpec) o;
        return this.type.equals(other.type) && this.kind == other.kind && this.injection == other.injection;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier 31, e.g. key hash 7, kind 1,
        // injection 0 gives (7*31+1)*31+0 = 6758.
        return (this.type.hashCode() * 31 + this.kind) * 31 + this.injection;
    }

    @Override
    public String toString() {
        // Any kind other than 0 or 1 prints as set, and any injection other than 0 or 1 prints as
        // deferred.
        return "Dependency{anInterface=" + this.type + ", type=" + (this.kind == 1 ? "required" : this.kind == 0 ? "optional" : "set")
                + ", injection=" + (this.injection == 0 ? "direct" : this.injection == 1 ? "provider" : "deferred") + "}";
    }
}
