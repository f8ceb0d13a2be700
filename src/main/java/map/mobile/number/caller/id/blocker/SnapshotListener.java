package map.mobile.number.caller.id.blocker;

/** Told, on the main thread, that a store's snapshot was saved. */
public interface SnapshotListener {
    void onSnapshotSaved();
}
