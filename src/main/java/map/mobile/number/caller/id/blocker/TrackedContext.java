/*
 * Session over the given AdUnit that starts out open.
 */
package map.mobile.number.caller.id.blocker;

public final class TrackedContext extends BaseSession {
    public TrackedContext(AdUnit connection) {
        this.connection = connection;
        this.closed = false;
    }
}
