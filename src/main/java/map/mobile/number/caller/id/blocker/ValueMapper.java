/*
 * Declares a single untyped function from one object to another.
 */
package map.mobile.number.caller.id.blocker;

public interface ValueMapper {
    Object apply(Object obj);
}
