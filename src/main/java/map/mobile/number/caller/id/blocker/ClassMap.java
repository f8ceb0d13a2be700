package map.mobile.number.caller.id.blocker;

import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.util.Map;

/**
 * Default message encoders of ProtobufEncoder: kind 1 writes a map entry as its key and value
 * fields; any other kind is the fallback for classes with no registered encoder.
 */
public final class ClassMap implements MessageEncoder {
    public final int kind;

    public ClassMap(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ProtobufEncoder encoder = (ProtobufEncoder) writer;
                encoder.writeValue(ProtobufEncoder.keyField, entry.getKey());
                encoder.writeValue(ProtobufEncoder.valueField, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
