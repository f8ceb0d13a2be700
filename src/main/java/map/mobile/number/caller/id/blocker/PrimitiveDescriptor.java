/*
 * Describes an inline class over one primitive as a one-element descriptor. Index checks guard
 * each per-element accessor, and the single child's descriptor comes from the wrapped serializer.
 * Name lookup knows only the placeholder name.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor of an inline class over one primitive (kotlinx's InlinePrimitiveDescriptor): a class kind whose single
 * element is described by the primitive's serializer.
 */
public final class PrimitiveDescriptor implements TypeSchema {
    /** kotlinx leaves the single element's name unset. */
    private static final String ELEMENT_NAME = "[UNINITIALIZED]";
    public final String serialName;
    public final ValueSerializer primitiveSerializer;

    public PrimitiveDescriptor(String serialName, ValueSerializer primitiveSerializer) {
        this.serialName = serialName;
        this.primitiveSerializer = primitiveSerializer;
    }

    /**
     * Only index 0 passes; any other index, negative ones included, throws. For example, index 2
     * throws with the message "2, inline descriptor has one element".
     */
    private static void checkIndex(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException(index + ", inline descriptor has one element");
        }
    }

    @Override
    public List getAnnotations() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List getElementsAt(int index) {
        checkIndex(index);
        return Collections.EMPTY_LIST;
    }

    @Override
    public TypeSchema getChildAt(int index) {
        checkIndex(index);
        // The child descriptor is asked of the serializer on each call rather than stored.
        return primitiveSerializer.getDescriptor();
    }

    @Override
    public BuildVersion getKind() {
        // The same kind constant for every instance, whatever primitive is wrapped.
        return SizeClass.SMALL;
    }

    @Override
    public String getName() {
        return serialName;
    }

    @Override
    public String getNameAt(int index) {
        checkIndex(index);
        return ELEMENT_NAME;
    }

    @Override
    public int indexOfName(String name) {
        // Only the placeholder name maps to index 0. Any real field name, and null, gets -3 as
        // given.
        return ELEMENT_NAME.equals(name) ? 0 : -3;
    }

    @Override
    public boolean isInline() {
        return true;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isOptionalAt(int index) {
        checkIndex(index);
        return false;
    }

    @Override
    public int size() {
        // Matches checkIndex, which accepts exactly one index.
        return 1;
    }
}
