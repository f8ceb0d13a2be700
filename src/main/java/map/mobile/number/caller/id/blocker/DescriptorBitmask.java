/*
 * Builds the starting bit mask for a TypeSchema, one bit per element, with the bits for positions
 * past the last element already set so only real element slots start clear. Counts up to 64 fit in
 * the single long bits. Larger counts keep bits at 0 for the first 64 elements and put the rest in
 * the longBits array.
 */
package map.mobile.number.caller.id.blocker;

public final class DescriptorBitmask {
    public boolean flag;
    public final BitmaskState bitmask;

    public DescriptorBitmask(TypeSchema descriptor) {
        Objects2.checkParameterNotNull(descriptor, "descriptor");
        // The reference to readIfAbsent is stored in the mask as its readIfAbsent field.
        kotlin.jvm.internal.FunctionReferenceImpl read = new kotlin.jvm.internal.FunctionReferenceImpl(2, this, DescriptorBitmask.class, "readIfAbsent",
            "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0);
        Objects2.checkParameterNotNull(descriptor, "descriptor");
        BitmaskState bitmask = new BitmaskState();
        bitmask.descriptor = descriptor;
        bitmask.readIfAbsent = read;
        int elementsCount = descriptor.size();
        if (elementsCount <= 64) {
            // For 10 elements, -1L << 10 clears bits 0 to 9 and sets 10 to 63. Exactly 64 needs
            // 0L, because a long shift by 64 acts as a shift by 0 and would give -1.
            bitmask.bits = elementsCount != 64 ? -1L << elementsCount : 0L;
            bitmask.longBits = BitmaskState.EMPTY;
        } else {
            bitmask.bits = 0L;
            // Holds the elements after the first 64. For 100 elements, (100 - 1) >>> 6 = 1 long.
            long[] bitmasks = new long[(elementsCount - 1) >>> 6];
            // Only a partly used last long needs padding. For 100 elements, 100 & 63 = 36, and -1L
            // << 100 shifts by 36, so bits 0 to 35 stay clear for elements 64 to 99. For 128
            // elements the last long is left all clear.
            if ((elementsCount & 63) != 0) {
                bitmasks[bitmasks.length - 1] = -1L << elementsCount;
            }
            bitmask.longBits = bitmasks;
        }
        this.bitmask = bitmask;
    }
}
