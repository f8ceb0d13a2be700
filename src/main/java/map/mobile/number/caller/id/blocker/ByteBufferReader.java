/*
 * Reads from a wrapped ByteBuffer and moves its position. readShort takes one unsigned byte,
 * readInt takes two with the high byte first, readBytes copies up to a count, and skip advances
 * without reading. read rewinds to position 0 and returns the buffer itself, so the caller and the
 * reader share its position.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Provides data from a ByteBuffer
 */
public final class ByteBufferReader implements StreamSource, ByteReader {
    public final ByteBuffer buffer;

    @Override
    public Object read() {
        ((Buffer)this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void close() {
    }

    @Override
    public short readShort() throws EndOfStreamException {
        if (this.buffer.remaining() < 1) {
            throw new EndOfStreamException();
        } else {
            // The mask turns byte -1 into 255.
            return (short)(this.buffer.get() & 255);
        }
    }

    @Override
    public int readInt() throws EndOfStreamException {
        // Java evaluates the left read first, so bytes 0x12 then 0x34 give 0x1234.
        return this.readShort() << 8 | this.readShort();
    }

    @Override
    public int readBytes(byte[] bytes, int count) {
        int read = Math.min(count, this.buffer.remaining());
        if (read == 0) {
            // -1 also results when count is 0.
            return -1;
        } else {
            this.buffer.get(bytes, 0, read);
            return read;
        }
    }

    @Override
    public long skip(long len) {
        int skipped = (int)Math.min((long)this.buffer.remaining(), len);
        ((Buffer) this.buffer).position(this.buffer.position() + skipped);
        return (long)skipped;
    }

    /**
     * Mode 1 also switches the buffer to big-endian order.
     */
    public ByteBufferReader(ByteBuffer buffer, int mode) {
        switch (mode) {
            case 1:
                this.buffer = buffer;
                // Byte order only affects the buffer's own multi-byte getters; readInt builds its
                // value byte by byte.
                buffer.order(ByteOrder.BIG_ENDIAN);
                return;
            default:
                this.buffer = buffer;
                return;
        }
    }

}
