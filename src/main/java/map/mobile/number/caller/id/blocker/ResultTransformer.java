/*
 * Contract for transforming values, directly or suspending, and judging whether a throwable is
 * recoverable.
 */
package map.mobile.number.caller.id.blocker;

public interface ResultTransformer {
    boolean canRecover(Throwable throwable);

    Object transform(Object value);

    Object transformSuspend(Object value, Continuation2 continuation2);
}
