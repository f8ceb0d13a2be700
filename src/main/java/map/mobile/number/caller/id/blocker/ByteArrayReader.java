/*
 * Exposes a byte array through ByteSequence by keeping the array itself, so later changes to it
 * show through.
 */
package map.mobile.number.caller.id.blocker;

public final class ByteArrayReader implements ByteSequence {
    final byte[] input;

    public ByteArrayReader(byte[] bytes) {
        this.input = bytes;
    }

    @Override
    public byte byteAt(int i) {
        return this.input[i];
    }

    @Override
    public int size() {
        return this.input.length;
    }
}
