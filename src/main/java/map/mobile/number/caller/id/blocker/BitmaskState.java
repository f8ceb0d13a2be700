package map.mobile.number.caller.id.blocker;

/**
 * The element marks of a DescriptorBitmask: one bit per element of the descriptor (bits for the
 * first 64, longBits for the rest), with the reference to call for an element that was never read.
 */
public final class BitmaskState {
    public static final long[] EMPTY = new long[0];

    public TypeSchema descriptor;
    public kotlin.jvm.internal.FunctionReferenceImpl readIfAbsent;
    public long bits;
    public long[] longBits;
}
