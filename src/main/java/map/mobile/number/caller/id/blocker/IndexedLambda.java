/*
 * Relays connection events to the ConnectionCallbackHolder held in target. Each of the three
 * methods first calls the holder's internal callback, if one is set. It then calls the holder's
 * own method of the same name.
 */
package map.mobile.number.caller.id.blocker;

/** Kind 21: forwards the framework connection events to a ConnectionCallbackHolder, its internal hook first. */
public final class IndexedLambda {
    public final Object target;
    public final int kind;

    public IndexedLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onConnected() {
        ConnectionCallbackHolder holder = (ConnectionCallbackHolder) this.target;
        // The internal hook is optional: when it is null, only the holder's own method runs.
        if (holder.mConnectionCallbackInternal != null) {
            holder.mConnectionCallbackInternal.onConnected();
        }
        holder.onConnected();
    }

    public final void onConnectionSuspended() {
        ConnectionCallbackHolder holder = (ConnectionCallbackHolder) this.target;
        if (holder.mConnectionCallbackInternal != null) {
            holder.mConnectionCallbackInternal.onConnectionSuspended();
        }
        holder.onConnectionSuspended();
    }

    public final void onConnectionFailed() {
        ConnectionCallbackHolder holder = (ConnectionCallbackHolder) this.target;
        if (holder.mConnectionCallbackInternal != null) {
            holder.mConnectionCallbackInternal.onConnectionFailed();
        }
        holder.onConnectionFailed();
    }
}
