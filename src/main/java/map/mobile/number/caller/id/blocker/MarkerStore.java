package map.mobile.number.caller.id.blocker;

/** The event transport's synchronization guard: runs work in the event store's critical section. */
public interface MarkerStore extends EmptyMarker {
    Object execute(TransactionWork work);
}
