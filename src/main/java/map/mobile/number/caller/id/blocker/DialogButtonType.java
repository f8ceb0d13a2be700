/*
 * The three dialog button kinds; ordinals run 0 to 2 in this order.
 */
package map.mobile.number.caller.id.blocker;

public enum DialogButtonType {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
