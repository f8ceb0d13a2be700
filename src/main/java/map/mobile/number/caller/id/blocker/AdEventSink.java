package map.mobile.number.caller.id.blocker;

/** Receives the ad layer's events. */
public interface AdEventSink {
    void handleEvent(AdEvent event);
}
