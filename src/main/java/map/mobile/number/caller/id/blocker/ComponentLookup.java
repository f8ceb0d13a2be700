package map.mobile.number.caller.id.blocker;

/** Gives a component factory the instances of the interfaces its component depends on. */
public interface ComponentLookup {
    Object get(Class type);
}
