/*
 * Wraps a Class, passing it to a not-null check on construction, so wrappers compare and hash by
 * the class they hold; equality goes through Objects2.areEqual and hashing through the class's own
 * hashCode.
 */
package map.mobile.number.caller.id.blocker;

public final class ClassReference2 implements ClassHolder {
    public final Class jClass;

    public ClassReference2(Class cls) {
        Objects2.checkParameterNotNull(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReference2) {
            return Objects2.areEqual(this.jClass, ((ClassReference2) obj).jClass);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
