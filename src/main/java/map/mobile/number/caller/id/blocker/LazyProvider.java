/*
 * Forwards get to a delegate Provider assigned after construction. The delegate is volatile, so
 * other threads see the assignment, and get throws NullPointerException before it is set.
 */
package map.mobile.number.caller.id.blocker;

public final class LazyProvider implements com.google.firebase.inject.Provider {
    public static final com.facebook.x NO_OP_FACTORY = new com.facebook.x(0);
    public static final SharedPoolFactory SHARED_POOL = new SharedPoolFactory(5);
    public com.facebook.x factory = null;
    public volatile com.google.firebase.inject.Provider delegate = null;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
