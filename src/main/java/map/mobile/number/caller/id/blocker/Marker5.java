/*
 * Empty marker interface: it declares no members, so implementing it adds only a type.
 */
package map.mobile.number.caller.id.blocker;

public interface Marker5
{
}
