package map.mobile.number.caller.id.blocker;

/**
 * The single "no value" result a suspend body returns when it finishes; prints as kotlin.Unit.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
