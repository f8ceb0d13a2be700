/*
 * Describes a list or map to the serializer: element names are decimal indices and indexOfName
 * parses them back. Any non-negative index is accepted, because a collection has no fixed element
 * count. size reports the number of child schemas, not the number of elements.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor of a list or map (kotlinx's ListLikeDescriptor and MapLikeDescriptor): elements are
 * named by their index, and element i has children[i % children.length] (the item, or key then value).
 */
public final class CollectionDescriptor implements TypeSchema {
    public final String serialName;
    public final BuildVersion kind;
    public final TypeSchema[] children;

    public CollectionDescriptor(String serialName, BuildVersion kind, TypeSchema... children) {
        this.serialName = serialName;
        this.kind = kind;
        this.children = children;
    }

    private void checkIndex(int index) {
        // Only negative indices are refused; there is no upper bound.
        if (index < 0) {
            throw new IllegalArgumentException("Illegal index " + index + ", " + serialName + " expects only non-negative indices");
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
        // With key and value children, index 5 maps to 5 % 2 = 1, the value schema; a list with
        // one child maps every index to 0.
        return children[index % children.length];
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
        return String.valueOf(index);
    }

    @Override
    public int indexOfName(String name) {
        try {
            // "3" gives 3; a name such as "a" becomes an IllegalArgumentException instead of a
            // NumberFormatException.
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a valid list index");
        }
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
        checkIndex(index);
        return false;
    }

    @Override
    public int size() {
        // 1 for a list descriptor, 2 for a map with key and value.
        return children.length;
    }
}
