package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether codeless app indexing is on; off until the SDK's settings turn it on. */
public final class IndexingState {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private IndexingState() {
    }
}
