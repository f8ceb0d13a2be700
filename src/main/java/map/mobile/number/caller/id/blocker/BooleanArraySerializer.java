/*
 * Serializes boolean arrays through ArraySerializerBase, using BooleanValueSerializer for single
 * elements. Decoding fills a BooleanBuffer: toImmutable turns an existing array into a buffer
 * positioned after its last value, and parseField appends one decoded boolean per call.
 * writeContent encodes the leading elements of an array one by one.
 */
package map.mobile.number.caller.id.blocker;

public final class BooleanArraySerializer extends ArraySerializerBase {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanValueSerializer.INSTANCE);

    public BooleanArraySerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int countFields(Object obj) {
        boolean[] values = (boolean[]) obj;
        Objects2.checkParameterNotNull(values, "<this>");
        return values.length;
    }

    @Override
    public final void parseField(ValueAccessor value, int i, Object obj, boolean z) {
        BooleanBuffer builder = (BooleanBuffer) obj;
        Objects2.checkParameterNotNull(builder, "builder");
        boolean element = value.getBoolean(this.descriptor, i);
        // Capacity is raised to size plus one first, so writing at position cannot run past the
        // end of the buffer.
        GrowableBuilder.ensureRoomForOne(builder);
        int position = builder.position;
        builder.position = position + 1;
        builder.buffer[position] = element;
    }

    @Override
    public final Object toImmutable(Object obj) {
        boolean[] values = (boolean[]) obj;
        Objects2.checkParameterNotNull(values, "<this>");
        BooleanBuffer builder = new BooleanBuffer();
        // The array itself becomes the buffer, with position set to its length, so appended values
        // land after the existing ones.
        builder.buffer = values;
        builder.position = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new boolean[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        boolean[] values = (boolean[]) obj;
        Objects2.checkParameterNotNull(encoder, "encoder");
        Objects2.checkParameterNotNull(values, "content");
        // Only the first i values are written, and i must not exceed the array length or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            boolean z = values[index];
            encoder.encodeBooleanElement(this.descriptor, index, z);
        }
    }
}
