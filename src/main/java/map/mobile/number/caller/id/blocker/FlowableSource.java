package map.mobile.number.caller.id.blocker;

/**
 * A back-pressured stream as a subscribing caller sees it.
 */
public interface FlowableSource extends Subscribable {
}
