/*
 * An empty abstract base type with no fields or methods.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AdStateBase {}
