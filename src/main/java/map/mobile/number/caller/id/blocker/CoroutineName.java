/*
 * Names a coroutine by a string. Every instance passes the same static Key to its superclass.
 * Equality and hash code depend only on the name, so two instances with equal names compare equal.
 */
package map.mobile.number.caller.id.blocker;

public final class CoroutineName extends CoroutineContext3 {
    /**
     * Shared by all instances, so no instance is keyed apart from another.
     */
    public static final TypedAdapter Key = new TypedAdapter(5);
    public final String name;

    public CoroutineName(String str) {
        super(Key);
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineName)) {
            return false;
        }
        return Objects2.areEqual(this.name, ((CoroutineName) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return PriceFormatter.appendPart(new StringBuilder("CoroutineName("), this.name, ')');
    }
}
