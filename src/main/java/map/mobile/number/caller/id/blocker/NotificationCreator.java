package map.mobile.number.caller.id.blocker;

/** Creates the transport backend that sends one batch of logged events. */
public interface NotificationCreator {
    Object create(String backendName);
}
