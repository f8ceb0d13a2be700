package map.mobile.number.caller.id.blocker;

/** A store that keeps a snapshot of state: the current one, saving values under a key, and resetting it. */
public interface SnapshotStore {
    SnapshotState getSnapshot();

    void save(Object value, String key);

    void setState(Object state);
}
