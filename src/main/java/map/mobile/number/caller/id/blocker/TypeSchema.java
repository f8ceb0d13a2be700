package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * Read-only view of a schema: name, kind, nullability and per-index names, elements, children and
 * optionality.
 */
public interface TypeSchema {
    List getAnnotations();

    List getElementsAt(int i2);

    TypeSchema getChildAt(int i2);

    BuildVersion getKind();

    String getName();

    String getNameAt(int i2);

    int indexOfName(String str);

    boolean isInline();

    boolean isNullable();

    boolean isOptionalAt(int i2);

    int size();
}
