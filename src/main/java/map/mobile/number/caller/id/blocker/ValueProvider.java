/*
 * Supplies a single Object on demand through get, which takes no arguments.
 */
package map.mobile.number.caller.id.blocker;

public interface ValueProvider {
    Object get();
}
