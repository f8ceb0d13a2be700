package map.mobile.number.caller.id.blocker;

/** One slot of a SlotGroup, made from the group's source. */
public final class Slot {
    public final SlotSource source;

    public Slot(SlotSource source) {
        this.source = source;
    }
}
