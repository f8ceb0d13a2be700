/*
 * Base for serializers of primitive arrays. Reading goes through a GrowableBuilder that
 * computeSize and build read. Writing goes through serialize, which opens a collection of the
 * array's size, lets the subclass's writeContent emit the elements in order, then closes it. The
 * generic element-by-element paths throw, so subclasses work on unboxed values.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

/** Base of the primitive-array serializers (kotlinx's PrimitiveArraySerializer): reads into a GrowableBuilder, writes the array's elements in order. */
public abstract class ArraySerializerBase extends CollectionSerializer {
    public final TypeSchema descriptor;

    public ArraySerializerBase(ValueSerializer primitiveSerializer) {
        super(primitiveSerializer);
        TypeSchema element = primitiveSerializer.getDescriptor();
        // The descriptor's name is the element type's name plus "Array", so the element name
        // "kotlin.Int" gives "kotlin.IntArray".
        this.descriptor = new CollectionDescriptor(element.getName() + "Array", SizeClass.MEDIUM, element);
    }

    public abstract Object empty();

    public abstract void writeContent(CompositeEncoder encoder, Object content, int size);

    @Override
    public final TypeSchema getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object createBuilder() {
        // Passes an empty array from the subclass through toImmutable; computeSize and build then
        // cast the result to GrowableBuilder.
        return toImmutable(empty());
    }

    @Override
    public final int computeSize(Object builder) {
        return ((GrowableBuilder) builder).getSize();
    }

    @Override
    public final Object build(Object builder) {
        return ((GrowableBuilder) builder).build();
    }

    @Override
    public final Iterator iterateFields(Object instance) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final void insertElement(int index, Object builder, Object element) {
        throw new IllegalStateException("This method lead to boxing and must not be used, use Builder.append instead");
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int size = countFields(value);
        CompositeEncoder output = encoder.beginCollection(descriptor, size);
        writeContent(output, value, size);
        output.endStructure(descriptor);
    }
}
