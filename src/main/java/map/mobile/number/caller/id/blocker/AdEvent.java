package map.mobile.number.caller.id.blocker;

/** An event of an ad, handed to an AdEventSink. */
public interface AdEvent {
}
