/*
 * Gathers a component's provided interfaces, dependencies, type and factory, then build copies
 * them into a new Component. The constructor turns the main interface and each extra one into
 * keys.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashSet;

/** Builds a Component: the interfaces it provides, its dependencies, its type and its factory. */
public final class ComponentBuilder {
    public final HashSet providedInterfaces = new HashSet();
    public final HashSet dependencies = new HashSet();
    public int type;
    public Resolver factory;

    public ComponentBuilder(Class anInterface, Class[] additionalInterfaces) {
        this.providedInterfaces.add(DependencyKey.of(anInterface));
        for (Class additional : additionalInterfaces) {
            this.providedInterfaces.add(DependencyKey.of(additional));
        }
    }

    public ComponentBuilder add(DependencySpec dependency) {
        // Refused when the dependency's type equals one of the provided keys, because the
        // component would depend on itself.
        if (this.providedInterfaces.contains(dependency.type)) {
            throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
        }
        this.dependencies.add(dependency);
        return this;
    }

    public Component build() {
        // factory must be set before build.
        if (this.factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // The sets are copied, so later add calls on this builder leave the built component
        // unchanged.
        return new Component(null, new HashSet(this.providedInterfaces), new HashSet(this.dependencies), 0, this.type, this.factory, new HashSet());
    }
}
