package map.mobile.number.caller.id.blocker;

/** A read-only run of bytes read by index, from 0 to size() - 1. */
public interface ByteSequence {
    byte byteAt(int index);

    int size();
}
