/*
 * Declares no members; implementing it adds only the type itself.
 */
package map.mobile.number.caller.id.blocker;

public interface Callback3
{
}
