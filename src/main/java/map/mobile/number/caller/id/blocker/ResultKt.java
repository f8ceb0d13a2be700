package map.mobile.number.caller.id.blocker;

/**
 * Helpers for the boxed result a coroutine resumes with (kotlin.Result): a value, or a failure holding its exception.
 */
public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the exception when result is a failure; a value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The exception of a failed result, or null when result is a value. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** Boxes exception as a failed result that resumeWith understands. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The serializer that also reads and writes null (kotlinx's nullable): itself when its descriptor is nullable already. */
    public static ValueSerializer unwrapDeserializer(ValueSerializer serializer) {
        return serializer.getDescriptor().isNullable() ? serializer : new NullableSerializer(serializer);
    }
}
