package map.mobile.number.caller.id.blocker;

/** The event an IndexedCallback receives together with its index. */
public interface CallbackEvent {
}
