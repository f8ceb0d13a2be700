/*
 * Marker interface joining BaseCallback and BinaryOperation into one type.
 */
package map.mobile.number.caller.id.blocker;

public interface CompositeCallback extends BaseCallback, BinaryOperation {
}
