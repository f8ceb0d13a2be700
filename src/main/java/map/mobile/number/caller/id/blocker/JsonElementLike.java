/*
 * Adds no members beyond those inherited from ElementMarker.
 */
package map.mobile.number.caller.id.blocker;

public interface JsonElementLike
extends ElementMarker {
}
