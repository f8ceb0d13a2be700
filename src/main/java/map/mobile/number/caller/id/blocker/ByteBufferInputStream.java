/*
 * Exposes a ByteBuffer as an InputStream. Every read and skip moves the buffer's own position, so
 * the stream and the buffer share one cursor.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset fails until mark is called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final synchronized void mark(int readLimit) {
        // The read limit is ignored, so the mark stays valid however far reading goes.
        markPosition = buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking gives an unsigned value, so a stored byte of -1 returns 255.
        return buffer.get() & 0xFF;
    }

    @Override
    public final long skip(long byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        long toSkip = Math.min(byteCount, buffer.remaining());
        int newPosition = (int)(buffer.position() + toSkip);
        ((Buffer) buffer).position(newPosition);
        return toSkip;
    }

    @Override
    public final int read(byte[] bytes, int offset, int byteCount) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // Reads at most what remains: asking for 10 bytes with 4 left copies 4 bytes and returns
        // 4.
        int toRead = Math.min(byteCount, buffer.remaining());
        buffer.get(bytes, offset, toRead);

        return toRead;
    }
}
