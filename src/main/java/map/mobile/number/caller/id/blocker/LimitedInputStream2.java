/*
 * Wraps a stream so that, after mark, reads and skips stop once the mark's readlimit bytes have
 * been consumed. reset removes the cap. Each read and skip asks clampToLimit how much it may take,
 * then reports what it used to consumeLimit.
 */
package map.mobile.number.caller.id.blocker;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream2 extends FilterInputStream {
    /**
     * Integer.MIN_VALUE is the sentinel meaning no cap is in force.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream2(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public final int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(limit, super.available());
    }

    public final long clampToLimit(long n) {
        // A cap of 0 returns -1, so read reports end of stream and skip returns 0. For example,
        // with a cap of 3, a request for 10 bytes is cut to 3.
        if (limit == 0) {
            return -1L;
        }
        if (limit != Integer.MIN_VALUE && n > limit) {
            return limit;
        }
        return n;
    }

    public final void consumeLimit(long readed) {
        // A result of -1 means nothing was read, so the cap is left unchanged.
        if (limit == Integer.MIN_VALUE || readed == -1L) {
            return;
        }
        limit = (int)(limit - readed);
    }

    @Override
    public final synchronized void mark(int readlimit) {
        super.mark(readlimit);
        limit = readlimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1L) == -1L) {
            return -1;
        }
        int i = super.read();
        consumeLimit(1L);
        return i;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n) throws IOException {
        long limit = clampToLimit(n);
        if (limit == -1L) {
            return 0L;
        }
        long skipped = super.skip(limit);
        consumeLimit(skipped);
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int limit = (int) clampToLimit(byteCount);
        if (limit == -1) {
            return -1;
        }
        int read = super.read(buffer, byteOffset, limit);
        consumeLimit(read);
        return read;
    }
}
