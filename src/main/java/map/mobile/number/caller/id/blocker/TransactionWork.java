package map.mobile.number.caller.id.blocker;

/** Work run inside the event store's critical section; its result is handed back. */
public interface TransactionWork {
    Object execute();
}
