package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Hands logged transport events to their backend's queue: the backends, the executor and the queue. */
public final class EventScheduler {
    public static final Logger logger = Logger.getLogger("EventScheduler");
    public final BackendRegistry backendRegistry;
    public final Executor executor;
    public final TransportBuffer buffer;

    public EventScheduler(BackendRegistry backendRegistry, Executor executor, TransportBuffer buffer) {
        this.backendRegistry = backendRegistry;
        this.executor = executor;
        this.buffer = buffer;
    }
}
