/*
 * Wraps any value, possibly null, and delegates equality and hash code to that value, so two
 * wrappers of equal values compare equal and a null value hashes to 0. toString prints a
 * ClosedValue as its own text and anything else as Value(x), for example Value(5).
 */
package map.mobile.number.caller.id.blocker;

public final class ResultValue {
    public static final EmptyValueFactory EMPTY = new EmptyValueFactory();
    public final Object value;

    public ResultValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ResultValue) && Objects2.areEqual(this.value, ((ResultValue) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        return obj instanceof ClosedValue ? obj.toString() : "Value(" + obj + ')';
    }
}
