package map.mobile.number.caller.id.blocker;

/**
 * The final state of a LoadFunction: the value it was resumed with, or the cause it was
 * cancelled with (cancelCause, else null).
 */
public final class CompletedState {
    public final Object result;
    public final Throwable cancelCause;

    public CompletedState(Object result, Throwable cancelCause) {
        this.result = result;
        this.cancelCause = cancelCause;
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelCause=" + this.cancelCause + ')';
    }
}
