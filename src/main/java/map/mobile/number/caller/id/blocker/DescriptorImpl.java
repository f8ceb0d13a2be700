/*
 * Copies the builder's element names and descriptors into arrays at construction, so later
 * additions to the builder's lists are not seen. It then answers descriptor queries by index into
 * those arrays. Name and child lookups rely on the arrays' own bounds, while the annotation and
 * optional lookups validate through checkIndex first.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

/** A descriptor built by DataStoreHolder.buildDescriptor from a DescriptorBuilder (kotlinx's SerialDescriptorImpl). */
public final class DescriptorImpl implements TypeSchema {
    public final String serialName;
    public final BuildVersion kind;
    public final List annotations;
    public final String[] names;
    public final TypeSchema[] descriptors;
    public final TypeSchema[] parameters;

    public DescriptorImpl(String serialName, BuildVersion kind, TypeSchema[] parameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.parameters = parameters;
        this.annotations = builder.annotations;
        this.names = builder.elementNames.toArray(new String[0]);
        this.descriptors = builder.elementDescriptors.toArray(new TypeSchema[0]);
    }

    /**
     * Valid indices run from 0 to names.length - 1; with three elements, index 3 throws an error
     * that names this descriptor.
     */
    private void checkIndex(int index) {
        if (index < 0 || index >= names.length) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for " + serialName);
        }
    }

    @Override
    public List getAnnotations() {
        return annotations;
    }

    /** DescriptorBuilder.element adds elements without annotations. */
    @Override
    public List getElementsAt(int index) {
        checkIndex(index);
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public TypeSchema getChildAt(int index) {
        // There is no checkIndex here, so an out-of-range index throws the array's
        // ArrayIndexOutOfBoundsException instead.
        return descriptors[index];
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
        return names[index];
    }

    @Override
    public int indexOfName(String name) {
        // Searches the names linearly. A missing name yields -3 rather than indexOf's -1, e.g.
        // looking up "x" among ["a", "b"] returns -3.
        int index = java.util.Arrays.asList(names).indexOf(name);
        return index >= 0 ? index : -3;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    /** DescriptorBuilder.element adds elements that are not optional. */
    @Override
    public boolean isOptionalAt(int index) {
        checkIndex(index);
        return false;
    }

    @Override
    public int size() {
        return names.length;
    }
}
