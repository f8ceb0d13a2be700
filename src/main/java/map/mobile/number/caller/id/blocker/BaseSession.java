/*
 * Abstract base for sessions that carry a closed flag, an AdUnit connection and a pending
 * ClientListener; a new session starts open, with no pending callback and a null connection.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseSession extends FileAndUriLoaderFactory {
    public boolean closed;
    public AdUnit connection;
    public ClientListener pendingCallback;

    public BaseSession() {
        super();
        this.closed = false;
        this.pendingCallback = null;
    }
}
