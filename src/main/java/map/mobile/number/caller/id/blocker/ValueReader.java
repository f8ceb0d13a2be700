package map.mobile.number.caller.id.blocker;

public interface ValueReader {
    String readString();

    ValueReader withDescriptor(TypeSchema typeSchema);

    boolean isEmpty();

    /** False when the next value is a null mark (which it then consumes). */
    boolean hasValue();

    byte readByte();

    DebugTracker getDescriptor();

    ValueAccessor fieldOf(TypeSchema typeSchema);

    Object readObject(ValueSerializer valueSerializer);

    int readInt();

    int indexOf(TypeSchema typeSchema);

    long readLong();

    short readShort();

    float readFloat();

    double readDouble();

    boolean readBoolean();

    char readChar();
}
