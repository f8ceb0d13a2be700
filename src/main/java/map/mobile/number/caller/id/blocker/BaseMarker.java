/*
 * Declares an empty abstract base class with no members.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseMarker {
}
