/*
 * Describes one dependency-injection component: the interfaces it provides, its dependencies,
 * instantiation and type codes, a factory and published events, with each set exposed read-only.
 * builder starts a ComponentBuilder for one interface. component wraps an existing instance as a
 * component with no dependencies or events and both codes set to 0.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int componentType;
    public final Resolver factory;
    public final Set publishedEvents;
    public final String name;

    public static ComponentBuilder builder(Class anInterface) {
        return new ComponentBuilder(anInterface, new Class[0]);
    }

    public static Component component(final Object instance, Class anInterface, Class... classes) {
        HashSet providedInterfaces = new HashSet<>();
        HashSet dependencies = new HashSet<>();
        HashSet publishedEvents = new HashSet<>();
        providedInterfaces.add(DependencyKey.of(anInterface));
        for (Class aClass : classes) {
            // Each extra interface is checked for null before its key is added.
            Objects2.checkNotNullWithMessage(aClass, "Null interface");
            providedInterfaces.add(DependencyKey.of(aClass));
        }
        return new Component(
            null,
            new HashSet<>(providedInterfaces),
            new HashSet<>(dependencies), 0, 0,
            new ActionDispatcher2(instance, 13),
            publishedEvents);
    }

    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int componentType, Resolver factory, Set publishedEvents) {
        this.name = name;
        // These are read-only views, not copies. component passes fresh sets, but a direct caller
        // that keeps its set can still change what the component shows.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.componentType = componentType;
        this.factory = factory;
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }

    @Override
    public final String toString() {
        // For example, one provided key and no dependencies prints as Component<[key]>{0, type=0,
        // deps=[]}; name is left out.
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }

}
