package map.mobile.number.caller.id.blocker;

/**
 * Checks the boxed result a coroutine resumes with (kotlin.Result): a failure is rethrown.
 */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Boxes exception as a failed result. */
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
