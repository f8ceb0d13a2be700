package map.mobile.number.caller.id.blocker;

/**
 * Pool of reusable arrays (byte buffers and the like): get one of at least a size, put it back after use.
 */
public interface BufferPool {
    Object get(Class arrayClass, int size);

    void put(Object array);
}
