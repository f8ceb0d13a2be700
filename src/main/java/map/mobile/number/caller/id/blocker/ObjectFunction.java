/*
 * Single-method untyped function from one Object to another Object.
 */
package map.mobile.number.caller.id.blocker;

public interface ObjectFunction {
    Object apply(Object obj);
}
