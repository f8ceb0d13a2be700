package map.mobile.number.caller.id.blocker;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/**
 * 固定大小的缓冲区，写满后创建 {@link ByteString}.
 */
public final class ByteStringBuilder {
  private final byte[] buffer;
  private final CodedOutputStream output;

  /**
   * The second argument is not used.
   */
  public ByteStringBuilder(final int size, final Object unused) {
    this(size);
  }

  /** Creates a builder backed by a byte array of the given size. */
  private ByteStringBuilder(final int initialCapacity) {
    this.buffer = new byte[initialCapacity];
    this.output = CodedOutputStream.newInstance(buffer);
  }

  /** Create a ByteString from the bytes written to the stream. */
  public ByteString build() {
    // checkNoSpaceLeft throws unless exactly size bytes were written, so the buffer must be filled
    // completely.
    output.checkNoSpaceLeft();

    // Byte array is not aliased.
    return ByteString.copyFrom(buffer);
  }

  /** Get the CodedOutputStream for this builder. */
  public CodedOutputStream getCodedOutput() {
    return output;
  }
}
