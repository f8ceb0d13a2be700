package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/** Uploads the transport's stored events: its event store, backends, scheduler settings and health store. */
public final class EventUploader {
    public final Object eventStore;
    public final BitmapTarget listener;
    public final NotificationCreator backends;
    public final SchedulerConfig config;
    public final Object healthStore;

    public EventUploader(TransportBuffer eventStore, BitmapTarget listener, NotificationCreator backends, SchedulerConfig config, DependencyBundle healthStore) {
        this.eventStore = eventStore;
        this.listener = listener;
        this.backends = backends;
        this.config = config;
        this.healthStore = healthStore;
    }
}
