/*
 * Drains stored transport events to their backend in batches. fetch builds a TransportTarget from
 * the request and looks its backend up by name through backends. It then loops: a kind-0 QueryTask
 * decides whether to go on, a kind-1 QueryTask returns the next batch, and each batch's events and
 * ids are collected side by side. Each database step runs through marker.execute. A transient
 * failure bumps every event's attempt count and reschedules through errorHandler. Any other result
 * runs dispatcher task 24 over the ids, and an invalid payload also runs task 25 over
 * per-transport drop counts.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Uploads the transport's stored events: its event store, backends, scheduler settings and health store. */
public final class EventUploader {
    public final Object eventStore;
    public final BitmapTarget listener;
    public final NotificationCreator backends;
    public final SchedulerConfig config;
    public final Object healthStore;
    public final Context context;
    public final MarkerStore marker;
    public final EventDatabase dataSource;
    public final ResponseConverter errorHandler;

    /**
     * Leaves context, marker, dataSource and errorHandler null; fetch reads marker, dataSource and
     * errorHandler, which only the other constructor sets.
     */
    public EventUploader(TransportBuffer eventStore, BitmapTarget listener, NotificationCreator backends, SchedulerConfig config, DependencyBundle healthStore) {
        this.eventStore = eventStore;
        this.listener = listener;
        this.backends = backends;
        this.config = config;
        this.healthStore = healthStore;
        this.context = null;
        this.marker = null;
        this.dataSource = null;
        this.errorHandler = null;
    }

    /** An uploader over the event store (also its health store), guarded by marker, rescheduling through workScheduler. */
    public EventUploader(Context context, NotificationCreator backends, EventDatabase store, ResponseConverter workScheduler, MarkerStore marker, BitmapTarget clock) {
        // One store serves as event store, health store and the database whose rows fetch updates.
        this.eventStore = store;
        this.listener = clock;
        this.backends = backends;
        this.config = null;
        this.healthStore = store;
        this.context = context;
        this.marker = marker;
        this.dataSource = store;
        this.errorHandler = workScheduler;
    }

    /** Sends the context's stored events through its backend batch by batch and records each result; a transient failure schedules another attempt. */
    public void fetch(TransportContext request, int attempt) {
        TransportTarget target = new TransportTarget(request.getBackendName(), request.getExtras(), request.getPriority());
        TransportBackend backend = (TransportBackend) this.backends.create(request.getBackendName());
        // The loop ends when the kind-0 query returns false or a batch comes back empty.
        while ((Boolean) this.marker.execute(new QueryTask(this, target, 0))) {
            List<StoredEvent> batch = (List<StoredEvent>) this.marker.execute(new QueryTask(this, target, 1));
            // An empty batch returns from fetch altogether rather than asking again.
            if (batch.isEmpty()) {
                return;
            }
            ArrayList<EventInternal> events = new ArrayList<>();
            ArrayList<Long> ids = new ArrayList<>();
            for (StoredEvent stored : batch) {
                events.add(stored.event);
                ids.add(stored.eventId);
            }
            // A backend that is not registered fails fatally, so its batch is dropped.
            BackendResponse response = backend == null ? BackendResponse.fatalError()
                    : backend.send(BackendRequest.builder().setEvents(events).setExtras(request.getExtras()).build());
            if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
                // Each id gets its own parameterized update, all inside one marker.execute call,
                // before the retry is scheduled.
                this.marker.execute(() -> {
                    for (Long id : ids) {
                        this.dataSource.getDatabase().execSQL("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id = ?", new Object[]{id});
                    }
                    return null;
                });
                // The next attempt number is one higher, so attempt 0 schedules attempt 1; fetch
                // then returns without reading further batches.
                this.errorHandler.schedule(request, attempt + 1, true);
                return;
            }
            // OK, fatal and invalid-payload results all reach this step, so an unregistered
            // backend's batch is handled here too.
            this.marker.execute(new TaskDispatcher2(24, this, ids)::execute);
            if (response.getStatus() == BackendResponse.Status.INVALID_PAYLOAD) {
                HashMap<String, Integer> dropped = new HashMap<>();
                for (StoredEvent stored : batch) {
                    String name = stored.event.getTransportName();
                    // Counts events per transport name, so names a, a, b give {a=2, b=1}.
                    dropped.put(name, dropped.containsKey(name) ? dropped.get(name) + 1 : 1);
                }
                this.marker.execute(new TaskDispatcher2(25, this, dropped)::execute);
            }
        }
    }
}
