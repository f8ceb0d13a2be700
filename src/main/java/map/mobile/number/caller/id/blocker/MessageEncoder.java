package map.mobile.number.caller.id.blocker;

import java.io.IOException;

/**
 * Writes one message value through the given writer (a ProtobufEncoder).
 */
public interface MessageEncoder {
    void encode(Object value, Object writer) throws IOException;
}
