/*
 * Single shared value returned where no meaningful result exists; its text form is "kotlin.Unit".
 */
package map.mobile.number.caller.id.blocker;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
