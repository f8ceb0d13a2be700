/*
 * Interface that declares no methods, so implementing it adds no behaviour.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker14 {
}
