package map.mobile.number.caller.id.blocker;

/**
 * Creates lazy values (see LazyKt): thread-safe by default, unguarded with LazyMode.NONE.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    public static LazyValue2 lazy(Supplier2 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static LazyValue2 lazy(LazyMode mode, Supplier2 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
