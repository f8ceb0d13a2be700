/*
 * Exposes a value through getValue and an Integer through isCode.
 */
package map.mobile.number.caller.id.blocker;

public interface ValueSupplier {
    Object getValue();

    Integer isCode();
}
