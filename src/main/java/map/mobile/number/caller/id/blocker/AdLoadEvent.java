package map.mobile.number.caller.id.blocker;

/** The event of an ad load, the kind of AdEvent the ad callback kinds of AdManager pass on. */
public final class AdLoadEvent implements AdEvent {
}
