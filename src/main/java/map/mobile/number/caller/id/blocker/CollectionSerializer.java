/*
 * Encodes and decodes a collection one element at a time with a single element serializer.
 * Decoding reads the element at each index through the decoder and hands it to insertElement.
 * Encoding opens a collection sized by countFields and writes that many items from iterateFields.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

public abstract class CollectionSerializer extends AbstractMessageDecoder {

    public CollectionSerializer(ValueSerializer element) {
        this.elementSerializer = element;
    }

    public abstract void insertElement(int index, Object builder, Object element);

    @Override
    public void parseField(ValueAccessor decoder, int index, Object builder, boolean checkIndex) {
        insertElement(index, builder, decoder.getMessage(this.getDescriptor(), index, this.elementSerializer, null));
    }
    @Override
    public void serialize(Encoder encoder, Object data) {
        int size = countFields(data);
        TypeSchema desc = this.getDescriptor();
        CompositeEncoder output = encoder.beginCollection(desc, size);
        Iterator iter = iterateFields(data);
        // The loop is bounded by size, not hasNext, so iterateFields must yield at least
        // countFields items or next will fail.
        for (int j = 0; j < size; ++j) {
            output.encodeElement(this.getDescriptor(), j, this.elementSerializer, iter.next());
        }
        output.endStructure(desc);
    }
    public final ValueSerializer elementSerializer;
}
