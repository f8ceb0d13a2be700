/*
 * Buffers bytes and turns them into a String in the reader's charset, dropping one trailing
 * carriage return so that CRLF line endings read like LF ones.
 */
package map.mobile.number.caller.id.blocker;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmedByteArrayStream extends ByteArrayOutputStream {
   public final LineReader charset;

   public TrimmedByteArrayStream(LineReader reader, int size) {
      super(size);
      this.charset = reader;
   }

   @Override
   public final String toString() {
      int length = super.count;
      // Drops a trailing carriage return.
      if (length > 0 && super.buf[length - 1] == 13) {
         --length;
      }

      try {
         // For example, the bytes for ab followed by 13 give count 3, length becomes 2, and the
         // result is "ab".
         return new String(super.buf, 0, length, this.charset.charset.name());
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }
}
