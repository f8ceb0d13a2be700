/*
 * Single-method test that maps one boolean value to a boolean result.
 */
package map.mobile.number.caller.id.blocker;

public interface BooleanCheck {
    boolean check(boolean value);
}
