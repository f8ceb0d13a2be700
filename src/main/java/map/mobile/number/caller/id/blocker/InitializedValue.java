package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

/**
 * A lazy value that already holds its value (what a computed lazy value serializes to).
 */
public final class InitializedValue implements LazyValue2, Serializable {
    private final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
