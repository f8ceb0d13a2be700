package map.mobile.number.caller.id.blocker;

/**
 * A value computed once by its initializer on first use, then cached.
 */
public final class Lazy implements ValueSupplier {
    /**
     * A private sentinel, so even a null result is cached and not recomputed.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Both fields are volatile so the unsynchronized first read sees a fully published value.
     */
    public volatile ValueSupplier initializer;
    public volatile Object value = UNINITIALIZED;


    public Lazy(ValueSupplier initializer) {
        this.initializer = initializer;
    }

    // Double-checked initialization; the supplier is released once the value is cached.
    @Override
    public final Object getValue() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.initializer.getValue();
                    this.value = result;
                    this.initializer = null;
                }
            }
        }

        return result;
    }

    @Override
    public final Integer isCode() {
        return null;
    }
}
