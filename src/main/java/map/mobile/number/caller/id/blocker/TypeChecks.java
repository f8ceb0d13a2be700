package map.mobile.number.caller.id.blocker;

/** Failed casts of the app's Kotlin helpers. */
public final class TypeChecks {
    private TypeChecks() {
    }

    /** Throws the ClassCastException of a cast that value does not pass. */
    public static void failCast(Object value) {
        throw new ClassCastException(value == null ? "null cannot be cast to a non-null type" : value.getClass().getName() + " cannot be cast here");
    }
}
