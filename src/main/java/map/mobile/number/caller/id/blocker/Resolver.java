/*
 * Single-method interface that produces an object from a ComponentLookup.
 */
package map.mobile.number.caller.id.blocker;

public interface Resolver {
    Object resolve(ComponentLookup lookup);
}
