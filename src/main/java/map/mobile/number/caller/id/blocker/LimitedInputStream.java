/*
 * Stream wrapper that lets at most 1048577 bytes through, one byte more than 1 MiB, and then
 * reports end of stream. remaining counts the bytes still allowed. Every read, skip and available
 * call is clamped to it. mark and reset save and restore it together with the inner stream's
 * position.
 */
package map.mobile.number.caller.id.blocker;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream
{
    /**
     * -1 means no mark has been set; reset throws in that state.
     */
    public long markPos;
    public long remaining;
    
    public LimitedInputStream(final InputStream inputStream) {
        super(inputStream);
        this.markPos = -1L;
        this.remaining = 1048577L;
    }
    
    @Override
    public final int available() throws IOException {
        // The minimum is never larger than the int from in.available(), so the cast keeps the
        // value.
        return (int)Math.min(this.in.available(), this.remaining);
    }
    
    @Override
    public final synchronized void mark(final int n) {
        this.in.mark(n);
        this.markPos = this.remaining;
    }
    
    @Override
    public final int read() throws IOException {
        // Once the limit is used up, -1 is returned without reading from the inner stream.
        if (this.remaining == 0L) {
            return -1;
        }
        final int read = this.in.read();
        if (read != -1) {
            --this.remaining;
        }
        return read;
    }
    
    @Override
    public final int read(final byte[] buf, final int offset, final int length) throws IOException {
        final long remaining = this.remaining;
        if (remaining == 0L) {
            return -1;
        }
        // Example: with 10 bytes left and a request for 4096, only 10 are asked for; a short read
        // of 6 leaves remaining at 4.
        final int read = this.in.read(buf, offset, (int)Math.min(length, remaining));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
    
    @Override
    public final synchronized void reset() throws IOException {
        // Example: mark when remaining is 500, read 100, then reset, and remaining is back at 500.
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (this.markPos != -1L) {
            this.in.reset();
            this.remaining = this.markPos;
            return;
        }
        throw new IOException("Mark not set");
    }
    
    @Override
    public final long skip(final long n) throws IOException {
        final long min = Math.min(n, this.remaining);
        final long skip = this.in.skip(min);
        this.remaining -= skip;
        return skip;
    }
}
