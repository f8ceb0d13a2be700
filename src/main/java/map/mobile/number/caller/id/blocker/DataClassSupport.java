package map.mobile.number.caller.id.blocker;

/** A step of a data class's field-by-field hashCode. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds the hash of value to hash, then multiplies by factor: one step of a field-by-field hash. */
    public static int hashStep(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
