package map.mobile.number.caller.id.blocker;

/**
 * Creates a thread-safe lazy value (see LazyKt).
 */
public final class LazyValues {
    private LazyValues() {
    }

    public static LazyValue2 of(Supplier2 initializer) {
        return LazyKt.lazy(initializer);
    }
}
