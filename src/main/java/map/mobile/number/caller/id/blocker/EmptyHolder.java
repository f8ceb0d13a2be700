/*
 * Final class with no members, so it holds no state.
 */
package map.mobile.number.caller.id.blocker;

public final class EmptyHolder {

}
