/*
 * Empty marker interface with no methods or constants.
 */
package map.mobile.number.caller.id.blocker;

public interface ConfigMarker {
}
