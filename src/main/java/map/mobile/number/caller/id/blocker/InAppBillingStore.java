package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicBoolean;

/** State of the connection to the store's in-app billing service: whether it is bound and the service interface ConnectionHandler got. */
public final class InAppBillingStore {
    public static final AtomicBoolean connectedFlag = new AtomicBoolean(false);
    public static Object serviceInstance;

    private InAppBillingStore() {
    }
}
