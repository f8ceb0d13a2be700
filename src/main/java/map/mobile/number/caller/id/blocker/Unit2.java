package map.mobile.number.caller.id.blocker;

/**
 * The single "no value" result a function or suspend body returns; prints as kotlin.Unit.
 */
public final class Unit2 {
    public static final Unit2 INSTANCE = new Unit2();

    private Unit2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
