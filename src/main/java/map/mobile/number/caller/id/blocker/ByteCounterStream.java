/*
 * An output stream that keeps none of the bytes written to it and only adds their number to
 * byteCount, so it can measure how large some written output would be.
 */
package map.mobile.number.caller.id.blocker;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
    public long byteCount;

    @Override
    public final void write(int value) {
        byteCount += 1L;
    }

    @Override
    public final void write(byte[] bytes) {
        byteCount += (long) bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // The last test catches an offset plus length that overflows int and turns negative, which
        // the upper-bound test alone would accept.
        if (offset >= 0 && offset <= bytes.length && length >= 0 && offset + length <= bytes.length && offset + length >= 0) {
            this.byteCount += (long) length;
        } else {
            throw new IndexOutOfBoundsException();
        }
    }
}
