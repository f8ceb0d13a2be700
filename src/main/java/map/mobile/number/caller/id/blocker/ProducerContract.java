package map.mobile.number.caller.id.blocker;

/** Makes a new object for a pool when the pool has none to hand out. */
public interface ProducerContract {
    Object createSha256Hasher();
}
