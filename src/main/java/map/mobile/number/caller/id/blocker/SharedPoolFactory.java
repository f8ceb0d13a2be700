package map.mobile.number.caller.id.blocker;

/** Kind 5 is LazyProvider's empty provider: it has no value (null) until a real provider takes its place. */
public final class SharedPoolFactory implements com.google.firebase.inject.Provider {
    public final int kind;

    public SharedPoolFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
