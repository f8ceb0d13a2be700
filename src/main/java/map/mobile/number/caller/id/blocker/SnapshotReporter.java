/*
 * Holds a sender, a session and two ordered maps. On sendResult it dispatches a
 * PurchaseQueryResult built from ParamList copies of both maps. Nothing is sent while
 * ErrorReporter reports SnapshotEvent as disabled. Any Throwable from building or dispatching the
 * event goes to ErrorReporter.handleError instead of reaching the caller.
 */
package map.mobile.number.caller.id.blocker;

import java.util.LinkedHashMap;

public final class SnapshotReporter implements SnapshotCallback {
    public final Listener sender;
    public final ProductType session;
    public final LinkedHashMap eventMap;
    public final LinkedHashMap params;

    public SnapshotReporter(Listener sender, ProductType session, LinkedHashMap eventMap, LinkedHashMap params) {
        this.sender = sender;
        this.session = session;
        this.eventMap = eventMap;
        this.params = params;
    }

    @Override
    public final void sendResult(boolean allowUserProperties) {
        Listener sender = this.sender;
        ProductType session = this.session;
        LinkedHashMap eventMap = this.eventMap;
        LinkedHashMap params = this.params;
        if (!ErrorReporter.isDisabled(SnapshotEvent.class)) {
            try {
                PurchaseQueryResult event =
                    new PurchaseQueryResult(session, true, ParamList.copyOf(eventMap),
                        ParamList.copyOf(params));
                sender.dispatch(event);
            } catch (Throwable th) {
                ErrorReporter.handleError(SnapshotEvent.class, th);
            }
        }
    }
}
