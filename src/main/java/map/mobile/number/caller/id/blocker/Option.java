package map.mobile.number.caller.id.blocker;

import java.security.MessageDigest;

/**
 * A named load option with a default value; its updater feeds a set value into disk cache keys.
 */
public final class Option {
    /** Updater of options that do not take part in cache keys: it adds nothing to the digest. */
    public static final Updater DEFAULT_VALIDATOR = (keyBytes, value, digest) -> { };

    public final String key;
    public final Object defaultValue;
    public final Updater updater;

    public Option(String key, Object defaultValue, Updater updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, DEFAULT_VALIDATOR);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Option && this.key.equals(((Option) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + "'}";
    }

    /** Writes an option value into a cache key digest. */
    public interface Updater {
        void update(byte[] keyBytes, Object value, MessageDigest digest);
    }
}
