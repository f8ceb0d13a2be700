/*
 * Wraps a TypeSchema under a name that adds a class's simple name, while every other query
 * (annotations, children, element names, kind, size, inline and nullable flags) is passed straight
 * to the wrapped schema. The wrapper therefore describes the same structure as the original and
 * differs from it only in getName, equals and hashCode.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * A schema paired with the class it stands for (kotlinx's ContextDescriptor): every query goes to
 * the original schema, and the name adds the class, as in "kotlinx.serialization.Polymorphic<Item>".
 */
public final class ChannelRef implements TypeSchema {
    public final TypeSchema original;
    public final CombinedCallback source;
    public final String name;

    public ChannelRef(TypeSchema original, CombinedCallback source) {
        this.original = original;
        this.source = source;
        // source must be a KClass at run time, or this cast throws ClassCastException; the name is
        // built once here and not recomputed when getName is called.
        this.name = original.getName() + '<' + ((kotlin.reflect.KClass) source).getSimpleName() + '>';
    }

    @Override
    public List getAnnotations() {
        return original.getAnnotations();
    }

    @Override
    public List getElementsAt(int index) {
        return original.getElementsAt(index);
    }

    @Override
    public TypeSchema getChildAt(int index) {
        return original.getChildAt(index);
    }

    @Override
    public BuildVersion getKind() {
        return original.getKind();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNameAt(int index) {
        return original.getNameAt(index);
    }

    @Override
    public int indexOfName(String name) {
        return original.indexOfName(name);
    }

    @Override
    public boolean isInline() {
        return original.isInline();
    }

    @Override
    public boolean isNullable() {
        return original.isNullable();
    }

    @Override
    public boolean isOptionalAt(int index) {
        return original.isOptionalAt(index);
    }

    @Override
    public int size() {
        return original.size();
    }

    @Override
    public boolean equals(Object other) {
        // Only the wrapped schema and the source are compared; the name is derived from them.
        return other instanceof ChannelRef && original.equals(((ChannelRef) other).original)
                && source.equals(((ChannelRef) other).source);
    }

    @Override
    public int hashCode() {
        // Equal wrappers hash alike as long as equal original schemas report the same name, since
        // the name then comes out the same.
        return source.hashCode() * 31 + name.hashCode();
    }
}
