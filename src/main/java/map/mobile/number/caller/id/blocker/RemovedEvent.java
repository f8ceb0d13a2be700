package map.mobile.number.caller.id.blocker;

public final class RemovedEvent {
    public final RemovalReason removed;

    public RemovedEvent(RemovalReason removalReason) {
        this.removed = removalReason;
    }

    @Override
    public final String toString() {
        // Formats as Removed[reason], using the reason's own toString.
        return "Removed[" + this.removed + ']';
    }
}
