/*
 * Single-method factory that builds a new object from one argument.
 */
package map.mobile.number.caller.id.blocker;

public interface Factory {
    Object newInstance(Object obj);
}
