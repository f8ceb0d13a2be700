/*
 * Immutable holder that keeps one Deserializer for later use as a delegate.
 */
package map.mobile.number.caller.id.blocker;

public final class DelegateHolder {
    public final Deserializer delegate;

    public DelegateHolder(Deserializer deserializer) {
        this.delegate = deserializer;
    }
}
