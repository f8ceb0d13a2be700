package map.mobile.number.caller.id.blocker;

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
    public final Object get() {
        Object result = this.value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.value;
                if (result == UNINITIALIZED) {
                    result = this.initializer.get();
                    this.value = result;
                    this.initializer = null;
                }
            }
        }

        return result;
    }
}
