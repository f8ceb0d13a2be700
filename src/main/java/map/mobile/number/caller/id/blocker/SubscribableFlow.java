package map.mobile.number.caller.id.blocker;

/**
 * A shared flow (kotlinx SharedFlow-like): a FlowSource whose collection never completes normally.
 */
public interface SubscribableFlow extends FlowSource {
}
