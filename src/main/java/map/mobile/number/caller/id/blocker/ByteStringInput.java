package map.mobile.number.caller.id.blocker;

import com.google.protobuf.ByteString;

/**
 * Exposes a ByteString as a ByteSequence. Indices run from 0 to size() - 1.
 */
public final class ByteStringInput implements ByteSequence {

    final ByteString input;

    public ByteStringInput(ByteString input) {
        this.input = input;
    }

    @Override
    public byte byteAt(int index) {
        return this.input.byteAt(index);
    }

    @Override
    public int size() {
        return this.input.size();
    }
}
