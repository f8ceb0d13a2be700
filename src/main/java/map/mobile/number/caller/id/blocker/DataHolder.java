package map.mobile.number.caller.id.blocker;

/**
 * Holds one Payload. The reference cannot change after construction, though the payload itself
 * may.
 */
public final class DataHolder {
    public final Payload value;

    public DataHolder(Payload payload) {
        this.value = payload;
    }
}
