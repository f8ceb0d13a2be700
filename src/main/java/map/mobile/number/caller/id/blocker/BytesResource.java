/*
 * Wraps an encoded byte array as a resource whose class is byte[] and whose size is the array
 * length.
 */
package map.mobile.number.caller.id.blocker;

/** Encoded image bytes as a loaded resource. */
public final class BytesResource implements AdStatus {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public Object get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    /**
     * Nothing to release; the array is left to the garbage collector.
     */
    @Override
    public void recycle() {
    }
}
