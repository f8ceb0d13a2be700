/*
 * Abstract base type with no members, used only as a shared supertype.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseEntry {
}
