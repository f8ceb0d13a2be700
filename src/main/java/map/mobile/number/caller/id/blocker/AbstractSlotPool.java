package map.mobile.number.caller.id.blocker;

/**
 * The base of the app's shared flows, whose collectors each take a slot (kotlinx's AbstractSharedFlow).
 */
public abstract class AbstractSlotPool {
}
