package map.mobile.number.caller.id.blocker;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** A buffered stream that can be reset to its mark, reading through a 64 KiB array taken from a pool. */
public final class RewindableStream extends BufferedInputStream {
    private final BufferPool pool;

    public RewindableStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = (byte[]) pool.get(byte[].class, 65536);
    }

    /** Lets a later reset reach back over the whole current buffer. */
    public synchronized void fixMarkLimit() {
        this.marklimit = this.buf.length;
    }

    /** Gives the buffer back to the pool; the stream is not read after this. */
    public synchronized void release() {
        if (this.buf != null) {
            this.pool.put(this.buf);
            this.buf = null;
        }
    }
}
