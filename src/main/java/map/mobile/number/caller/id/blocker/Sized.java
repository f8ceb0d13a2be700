/*
 * Measurable that also reports an int size.
 */
package map.mobile.number.caller.id.blocker;

public interface Sized extends Measurable {
    int getSize();
}
