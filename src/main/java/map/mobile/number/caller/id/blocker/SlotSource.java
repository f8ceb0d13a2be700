package map.mobile.number.caller.id.blocker;

/** What a SlotGroup makes each of its slots from. */
public interface SlotSource {
}
