package map.mobile.number.caller.id.blocker;

/**
 * Marks an iterator or collection that cannot be changed through itself.
 */
public interface ReadOnlyMarker {
}
