/*
 * Writes a value to a StructuredWriter: type 0 writes it as a name string, and any other type
 * writes it as a boolean value. A value of the wrong class throws ClassCastException.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;

public final class ValueWriter implements ValueEncoder {

    public final int type;

    public ValueWriter(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        switch (type) {
            case 0:
                ((StructuredWriter) writer).name((String) value);
                break;
            default:
                ((StructuredWriter) writer).value((Boolean) value);
        }
    }
}
