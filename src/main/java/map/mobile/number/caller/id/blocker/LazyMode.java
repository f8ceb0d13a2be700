package map.mobile.number.caller.id.blocker;

/**
 * How a lazy value guards its first computation (kotlin.LazyThreadSafetyMode).
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    final kotlin.LazyThreadSafetyMode toKotlin() {
        return kotlin.LazyThreadSafetyMode.valueOf(name());
    }
}
