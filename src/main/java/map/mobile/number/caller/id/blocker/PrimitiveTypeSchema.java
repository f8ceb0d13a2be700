/*
 * Describes a primitive value by a serial name and a kind alone. Every accessor that takes an
 * element index or name throws the same IllegalStateException, and size reports zero, so callers
 * must check size or the kind before asking for elements.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.List;

/** The schema of a primitive value (a number, char, boolean or string): a name and a kind, no elements. */
public final class PrimitiveTypeSchema implements TypeSchema {
    public final String serialName;
    public final BuildVersion kind;

    public PrimitiveTypeSchema(String serialName, BuildVersion kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    /**
     * Builds the error without throwing it, so each accessor can throw it itself. For
     * "kotlin.String" the message reads "Primitive descriptor kotlin.String does not have
     * elements".
     */
    private IllegalStateException noElements() {
        return new IllegalStateException("Primitive descriptor " + serialName + " does not have elements");
    }

    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public List getElementsAt(int index) {
        throw noElements();
    }

    @Override
    public TypeSchema getChildAt(int index) {
        throw noElements();
    }

    @Override
    public BuildVersion getKind() {
        return kind;
    }

    @Override
    public String getName() {
        return serialName;
    }

    @Override
    public String getNameAt(int index) {
        throw noElements();
    }

    @Override
    public int indexOfName(String name) {
        // Throws instead of returning a not-found index, so a name lookup on a primitive fails
        // loudly.
        throw noElements();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isOptionalAt(int index) {
        throw noElements();
    }

    @Override
    public int size() {
        // Zero, consistent with every element accessor throwing.
        return 0;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + serialName + ")";
    }
}
