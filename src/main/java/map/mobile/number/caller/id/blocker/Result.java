/*
 * Serializable box around either a kotlin.Result.Failure or a plain success value; equality and
 * hashing follow the wrapped value.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;

    /**
     * Returns the failure's exception, or null for any other value, null included.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        return obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).exception : null;
    }

    public Result(Object obj) {
        this.value = obj;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Result) && Objects2.areEqual(this.value, ((Result) obj).value);
    }

    public int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    public String toString() {
        Object obj = this.value;
        // A failure prints through its own toString; anything else prints as Success(value), for
        // example Success(5).
        return obj instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj).toString() : "Success(" + this.value + ")";
    }
}
