package map.mobile.number.caller.id.blocker;

import java.io.IOException;

/**
 * Encodes an object as a single value through a ValueEncoderContext.
 */
public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
