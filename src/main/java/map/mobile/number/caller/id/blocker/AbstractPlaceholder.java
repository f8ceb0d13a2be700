/*
 * Declares an empty abstract class with no members or behavior.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AbstractPlaceholder {}
