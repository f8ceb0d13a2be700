/*
 * Encodes exactly one value for the current field through a ProtobufEncoder. Callers set field and
 * nullable before writing. A second write throws EncodingException because valueWritten is never
 * cleared in this class.
 */
package map.mobile.number.caller.id.blocker;

import com.google.firebase.encoders.EncodingException;
import java.io.IOException;

public final class ValueEncoderContext implements StructuredWriter {
    public FieldDescriptor field;
    public boolean valueWritten = false;
    public boolean nullable = false;

    public final ProtobufEncoder writer;

    public ValueEncoderContext(ProtobufEncoder writer) {
        this.writer = writer;
    }

    @Override public final StructuredWriter name(String name) throws IOException {
        if (valueWritten) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        // Strings go out as ordinary encoded values.
        writer.encodeValue(field, name, nullable);
        return this;
    }

    @Override public final StructuredWriter value(boolean value) throws IOException {
        if (valueWritten) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        // Booleans are written as a tagged int, 1 for true and 0 for false.
        writer.encodeTaggedInt(field, value ? 1 : 0, nullable);
        return this;
    }
}
