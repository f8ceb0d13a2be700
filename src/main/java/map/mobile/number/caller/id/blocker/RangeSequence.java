package map.mobile.number.caller.id.blocker;

/**
 * Marks an iterator or map entry that cannot be changed through itself.
 */
public interface RangeSequence {
}
