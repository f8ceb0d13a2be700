/*
 * Abstract connection-status callback whose subclasses implement the connected, failed and
 * suspended hooks. Each instance builds one proxy object wrapping a lambda bound to itself, and it
 * can be given an internal callback later.
 */
package map.mobile.number.caller.id.blocker;

/**
 * A callback for connection status.
 */
public abstract class ConnectionCallbackHolder {

    ConnectionCallbackInternal mConnectionCallbackInternal;
    final Object mConnectionCallbackObj;

    public ConnectionCallbackHolder() {
        IndexedLambda callback = new IndexedLambda(this, 21);
        mConnectionCallbackObj = new ConnectionCallbackProxy(callback);
    }

    public void setInternalConnectionCallback(ConnectionCallbackInternal stub) {
        mConnectionCallbackInternal = stub;
    }

    public abstract void onConnected();

    public abstract void onConnectionFailed();

    public abstract void onConnectionSuspended();
}
