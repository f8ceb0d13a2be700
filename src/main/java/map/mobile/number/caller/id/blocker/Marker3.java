/*
 * Empty marker interface with no methods; it only tags types.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker3 {
}
