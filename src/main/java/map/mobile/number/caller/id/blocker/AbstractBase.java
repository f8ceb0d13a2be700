/*
 * Declares an empty abstract class with no fields or methods to inherit.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AbstractBase {
}
