/*
 * Serializer for a collection backed by a long[], using a growable LongArrayList builder while
 * decoding. countFields and writeContent read the collection's storage, and parseField appends
 * each decoded long to the builder. toImmutable starts a builder over an existing collection.
 */
package map.mobile.number.caller.id.blocker;

public final class LongArraySerializer extends ArraySerializerBase
{

    public final static LongArraySerializer INSTANCE = new LongArraySerializer(ULongElementSerializer.INSTANCE);

    public LongArraySerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int countFields(Object value)
    {
        long[] values = ((ULongArrayCollection)value).storage;
        Objects2.checkParameterNotNull(values, "$this$collectionSize");
        return values.length;
    }

    @Override
    public final void parseField(ValueAccessor decoder, int index, Object value, boolean checkIndex)
    {
        LongArrayList builder = (LongArrayList)value;
        Objects2.checkParameterNotNull(builder, "builder");
        long l = decoder.getReader(descriptor, index).readLong();
        // Grows the builder before the write so that size does not index past data.
        GrowableBuilder.ensureRoomForOne(builder);
        builder.data[builder.size++] = l;
    }

    @Override
    public final Object toImmutable(Object value)
    {
        long[] values = ((ULongArrayCollection)value).storage;
        Objects2.checkParameterNotNull(values, "$this$toBuilder");
        LongArrayList longArrayList = new LongArrayList();
        // The builder takes the collection's own array, not a copy, and ensureCapacity then runs
        // on it.
        longArrayList.data = values;
        longArrayList.size = values.length;
        longArrayList.ensureCapacity(10);
        return longArrayList;
    }

    @Override
    public final Object empty()
    {
        long[] values = new long[0];
        return new ULongArrayCollection(values);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object value, int size)
    {
        long[] values = ((ULongArrayCollection)value).storage;
        Objects2.checkParameterNotNull(encoder, "encoder");
        int i = 0;
        // Writes only the first size elements. Example: storage {4, 9} with size 2 encodes 4 at
        // index 0 and 9 at index 1.
        while (i < size)
        {
            encoder.encodeInlineElement(descriptor, i).encodeLong(values[i]);
            i++;
        }
    }
}
