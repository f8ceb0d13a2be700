package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;

/** The collector a completion handler gets after a failure: emitting rethrows the failure. */
public final class RethrowingCollector implements FlowSink {
    public final Throwable cause;

    public RethrowingCollector(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        throw new IllegalStateException("Flow exception transparency is violated: emission after a failure is not allowed", this.cause);
    }
}
