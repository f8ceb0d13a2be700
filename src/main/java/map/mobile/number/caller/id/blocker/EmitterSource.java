package map.mobile.number.caller.id.blocker;

/**
 * A Source that emits through the emitter it is handed.
 */
public interface EmitterSource extends Source {
}
