/*
 * Wraps a TypeSchema as its nullable variant: structural queries such as size, names, children and
 * annotations are forwarded to the wrapped schema, while the name gains a trailing '?' and
 * isNullable always answers true. Equality and hashing depend only on the wrapped schema, so two
 * wrappers of equal schemas are equal.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;
import java.util.Set;

public final class NullableTypeDescriptor implements TypeSchema, SchemaMarker {
    public final TypeSchema delegate;
    public final String nullableName;
    public final Set supertypes;

    public NullableTypeDescriptor(TypeSchema original) {
        Objects2.checkParameterNotNull(original, "original");
        this.delegate = original;
        // Computed once; a schema named Foo gives Foo?.
        this.nullableName = original.getName() + '?';
        // Built once from the original and returned as the same set by every getSupertypes call.
        this.supertypes = CommonUtils.toSet(original);
    }

    @Override
    public final int indexOfName(String name) {
        Objects2.checkParameterNotNull(name, "name");
        return this.delegate.indexOfName(name);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final Set getSupertypes() {
        return this.supertypes;
    }

    @Override
    public final TypeSchema getChildAt(int index) {
        return this.delegate.getChildAt(index);
    }

    @Override
    public final List getElementsAt(int index) {
        return this.delegate.getElementsAt(index);
    }

    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final String getNameAt(int index) {
        return this.delegate.getNameAt(index);
    }

    @Override
    public final boolean isOptionalAt(int index) {
        return this.delegate.isOptionalAt(index);
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final BuildVersion getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final String getName() {
        return this.nullableName;
    }

    @Override
    public final int hashCode() {
        // Scaled by 31 so the wrapper's hash usually differs from the wrapped schema's own hash.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A wrapper never equals a bare schema, only another NullableTypeDescriptor whose wrapped
        // schema is equal.
        return (other instanceof NullableTypeDescriptor) && Objects2.areEqual(this.delegate, ((NullableTypeDescriptor) other).delegate);
    }

    @Override
    public final String toString() {
        // Uses the wrapped schema's toString rather than getName, so this text can differ from
        // nullableName.
        return this.delegate + "?";
    }
}
