package map.mobile.number.caller.id.blocker;

/**
 * Base of the marker objects (SentinelValue) that are told apart only by identity.
 */
public abstract class SentinelBase {
}
