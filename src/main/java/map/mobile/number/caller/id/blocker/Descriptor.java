package map.mobile.number.caller.id.blocker;

/**
 * Marks a descriptor of a declared member (a property or variable).
 */
public interface Descriptor {
}
