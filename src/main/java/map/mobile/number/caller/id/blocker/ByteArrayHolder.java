package map.mobile.number.caller.id.blocker;

/** An unsigned-byte array value: the bytes ByteArrayBuilder built, held as they are. */
public final class ByteArrayHolder {
    public final byte[] storage;

    public ByteArrayHolder(byte[] storage) {
        this.storage = storage;
    }
}
