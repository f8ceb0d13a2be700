/*
 * Serializes double[] values through a growable DoubleList builder. writeContent encodes the first
 * i elements, parseField appends one decoded double, toImmutable wraps an existing array as a
 * builder, and countFields reports the array length.
 */
package map.mobile.number.caller.id.blocker;

public final class DoubleArraySerializer extends ArraySerializerBase {
    public static final DoubleArraySerializer INSTANCE =
            new DoubleArraySerializer(DoubleElementSerializer.INSTANCE);

    @Override
    public final Object empty() {
        return new double[0];
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        double[] content = (double[]) obj;
        Objects2.checkParameterNotNull(compositeEncoder, "encoder");
        Objects2.checkParameterNotNull(content, "content");
        // Only indexes below i are written; an i above the array length would raise
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.encodeDoubleElement(this.descriptor, i2, content[i2]);
        }
    }

    @Override
    public final void parseField(
            ValueAccessor valueAccessor, int i, Object obj, boolean z) {
        DoubleList doubleList = (DoubleList) obj;
        Objects2.checkParameterNotNull(doubleList, "builder");
        double j = valueAccessor.getDouble(this.descriptor, i);
        // Room is ensured before writing at index size, and size is incremented so the next value
        // lands after this one.
        GrowableBuilder.ensureRoomForOne(doubleList);
        double[] dArr = doubleList.values;
        int i2 = doubleList.size;
        doubleList.size = i2 + 1;
        dArr[i2] = j;
    }

    @Override
    public final Object toImmutable(Object obj) {
        double[] toBuilder = (double[]) obj;
        Objects2.checkParameterNotNull(toBuilder, "<this>");
        DoubleList doubleList = new DoubleList();
        // The builder starts on the passed array with size equal to its full length, so later
        // parsed values are appended after the existing ones.
        doubleList.values = toBuilder;
        doubleList.size = toBuilder.length;
        doubleList.ensureCapacity(10);
        return doubleList;
    }

    @Override
    public final int countFields(Object obj) {
        double[] sizeBuilder = (double[]) obj;
        Objects2.checkParameterNotNull(sizeBuilder, "<this>");
        return sizeBuilder.length;
    }

    public DoubleArraySerializer(ValueSerializer valueSerializer) {
        super(valueSerializer);
    }
}
