/*
 * Identifies a field of an encoded message by name plus annotation map. Equality and hashing both
 * use the two, so same-named fields with different annotations differ.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Map;

/**
 * Names one field of an encoded message and carries its annotations (the protobuf tag among them).
 */
public final class FieldDescriptor {
    public final String name;
    public final Map annotations;

    public FieldDescriptor(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }

    public static FieldDescriptor of(String name) {
        // A descriptor with no annotations, equal to any other of the same name built this way.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) other;
        return this.name.equals(descriptor.name) && this.annotations.equals(descriptor.annotations);
    }

    @Override
    public final int hashCode() {
        // Combines both parts, so descriptors that equals treats as equal always hash alike.
        return this.name.hashCode() * 1000003 ^ this.annotations.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.annotations.values() + "}";
    }
}
