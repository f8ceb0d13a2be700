/*
 * Holds a protobuf field number as an annotation value. Equality and the hash depend only on the
 * tag, so two instances with the same number stand in for each other in maps and sets.
 */
package map.mobile.number.caller.id.blocker;

import java.lang.annotation.Annotation;

/**
 * The protobuf field number of a field, kept among its FieldDescriptor annotations.
 */
public final class ProtobufTag implements MarkerAnnotation {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        // Reports the marker interface as its type, so lookups keyed by that type find it.
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ProtobufTag && ((ProtobufTag) other).tag == this.tag;
    }

    @Override
    public final int hashCode() {
        // XORs a fixed constant with the tag, so equal tags give equal hashes, as equals needs.
        return 14552422 ^ this.tag;
    }

    @Override
    public final String toString() {
        return "@Protobuf(tag=" + this.tag + ")";
    }
}
