package map.mobile.number.caller.id.blocker;

/**
 * The response-cache part of the ad configuration; LocatorApp gives one when none was set.
 */
public final class ResponseCache extends AdSettings {
}
