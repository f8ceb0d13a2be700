package map.mobile.number.caller.id.blocker;

import java.util.HashSet;

/**
 * A component in the dependency graph the cycle check builds: the components it needs and those that need it.
 */
public final class ComponentNode {
    public final Component component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
