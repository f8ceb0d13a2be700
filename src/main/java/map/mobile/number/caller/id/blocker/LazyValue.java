/*
 * Computes a value on first read from a Supplier2 and caches it, keeping
 * BillingHelper.INSTANCE_PREMIUM in value as the not-yet-computed marker.
 */
package map.mobile.number.caller.id.blocker;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class LazyValue implements LazyAnimator, Serializable {
    public Supplier2 initializer;
    public Object value;

    /**
     * Reading this class directly from a stream always fails, so only the replacement form can be
     * read back.
     */
    private final void readObject(ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    /**
     * Serialization writes an InitializedValue holding the value, which makes the initializer run
     * first if it has not.
     */
    private final Object writeReplace() {
        return new InitializedValue(getValue());
    }

    @Override
    public final Object getValue() {
        if (this.value == BillingHelper.INSTANCE_PREMIUM) {
            Supplier2 initializer = this.initializer;
            RuntimeChecks.checkNotNull(initializer);
            this.value = initializer.invoke();
            // The initializer is cleared after its one run, so it cannot run again and its
            // reference is released.
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != BillingHelper.INSTANCE_PREMIUM;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
