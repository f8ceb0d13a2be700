/*
 * Reads UTF-8 text lines from a FileInputStream through an 8192-byte buffer, with pos and limit
 * bounding the bytes not yet consumed. All reads and close synchronize on the stream, so callers
 * on different threads take turns. close releases the buffer and the stream once, and a later
 * readLine throws IOException. When the stream has no more data, readLine throws EOFException
 * instead of returning null.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int limit;
    public int pos;
    public final FileInputStream stream;

    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            // Throwing null raises a NullPointerException, so a null charset fails here.
            throw null;
        }
        // Only UTF-8 is accepted; any other charset is rejected with IllegalArgumentException.
        if (!charset.equals(StandardCharsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // A null buffer marks the reader as closed, so a second close does nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        int read;
        synchronized (this.stream) {
            byte[] bArr = this.buffer;
            if (bArr == null) {
                throw new IOException("LineReader is closed");
            }
            // The stream is read only when every buffered byte has been consumed.
            if (this.pos >= this.limit) {
                read = this.stream.read(bArr, 0, bArr.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
            }
            for (int i = this.pos; i != this.limit; i++) {
                byte[] bArr2 = this.buffer;
                if (bArr2[i] == 10) {
                    int i2 = this.pos;
                    // Drops a trailing carriage return before the line feed.
                    int i3 = (i == i2 || bArr2[i + (-1)] != 13) ? i : i - 1;
                    String str = new String(bArr2, i2, i3 - i2, this.charset.name());
                    this.pos = i + 1;
                    return str;
                }
            }
            // The line spans more than the buffered data: collect it chunk by chunk.
            TrimmedByteArrayStream trimmedByteArrayStream = new TrimmedByteArrayStream(this, this.limit - this.pos + 80);
            while (true) {
                byte[] bArr3 = this.buffer;
                int i4 = this.pos;
                trimmedByteArrayStream.write(bArr3, i4, this.limit - i4);
                // Setting limit to -1 marks the buffer as used up while the next read is in
                // progress.
                this.limit = -1;
                byte[] bArr4 = this.buffer;
                read = this.stream.read(bArr4, 0, bArr4.length);
                // If the stream ends before a newline, the bytes gathered so far are not returned
                // and EOFException is thrown.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.limit = read;
                for (int i5 = 0; i5 != this.limit; i5++) {
                    if (this.buffer[i5] == 10) {
                        int i6 = this.pos;
                        // A newline at the very start of the new chunk adds nothing, so the write
                        // is skipped.
                        if (i5 != i6) {
                            trimmedByteArrayStream.write(this.buffer, i6, i5 - i6);
                        }
                        // pos moves past the newline so the next call starts at the following
                        // line.
                        this.pos = i5 + 1;
                        return trimmedByteArrayStream.toString();
                    }
                }
            }
        }
    }
}
