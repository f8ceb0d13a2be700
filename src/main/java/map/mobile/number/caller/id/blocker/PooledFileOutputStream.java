/*
 * Buffers writes to a FileOutputStream in a byte array borrowed from a BufferPool, requested at
 * 65536 bytes, and writes the array out whenever it fills. close returns the array to the pool,
 * after which the stream cannot be written.
 */
package map.mobile.number.caller.id.blocker;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledFileOutputStream extends OutputStream {
  public byte[] buffer;
  public int count;
  public final FileOutputStream out;
  public final BufferPool pool;

  public PooledFileOutputStream(FileOutputStream fileOutputStream, BufferPool bufferPool) {
    this.out = fileOutputStream;
    this.pool = bufferPool;
    this.buffer = (byte[]) bufferPool.get(byte[].class, 65536);
  }

  @Override
  public final void close() throws IOException {
    OutputStream outputStream = this.out;
    try {
      // The finally block closes the file even when writing the pending bytes fails.
      flush();
    } finally {
      outputStream.close();
    }
    // hands the buffer back to the pool
    byte[] buffer = this.buffer;
    if (buffer != null) {
      this.pool.put(buffer);
      // Clearing the field stops a second close from returning the same array to the pool twice.
      this.buffer = null;
    }
  }

  @Override
  public final void flush() throws IOException {
    int pending = this.count;
    OutputStream outputStream = this.out;
    if (pending > 0) {
      outputStream.write(this.buffer, 0, pending);
      this.count = 0;
    }
    outputStream.flush();
  }

  @Override
  public final void write(int b) throws IOException {
    byte[] buffer = this.buffer;
    int position = this.count;
    int newCount = position + 1;
    this.count = newCount;
    buffer[position] = (byte) b;
    // The buffer is written out as soon as it fills, so count stays below buffer.length between
    // calls.
    if (newCount == buffer.length && newCount > 0) {
      OutputStream outputStream = this.out;
      outputStream.write(buffer, 0, newCount);
      this.count = 0;
    }
  }

  @Override
  public final void write(byte[] bytes) throws IOException {
    write(bytes, 0, bytes.length);
  }

  @Override
  public final void write(byte[] bytes, int offset, int length) throws IOException {
    int written = 0;
    do {
      int remaining = length - written;
      int start = offset + written;
      int position = this.count;
      OutputStream outputStream = this.out;
      // When nothing is pending and at least a full buffer's worth remains, the rest goes straight
      // to the file without copying.
      if (position == 0 && remaining >= this.buffer.length) {
        outputStream.write(bytes, start, remaining);
        return;
      }
      // Example with a 65536-byte buffer: count 60000 and a 10000-byte write copy 5536 bytes,
      // write out the full buffer, then copy the remaining 4464 bytes, leaving count at 4464.
      int min = Math.min(remaining, this.buffer.length - position);
      System.arraycopy(bytes, start, this.buffer, this.count, min);
      int newCount = this.count + min;
      this.count = newCount;
      written += min;
      byte[] buffer = this.buffer;
      if (newCount == buffer.length && newCount > 0) {
        outputStream.write(buffer, 0, newCount);
        this.count = 0;
      }
    } while (written < length);
  }
}
