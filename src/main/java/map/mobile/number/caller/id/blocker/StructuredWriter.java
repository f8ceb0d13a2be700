/*
 * Fluent writer that emits names and boolean values; each call may throw IOException.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;

public interface StructuredWriter {

    StructuredWriter value(boolean value) throws IOException;

    StructuredWriter name(String name) throws IOException;
}
