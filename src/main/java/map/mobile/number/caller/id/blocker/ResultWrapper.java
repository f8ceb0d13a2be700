package map.mobile.number.caller.id.blocker;

/** The outcome of a finished task: its value, or the error it failed with. */
public final class ResultWrapper {
    public final Object value;
    public final Throwable error;

    public ResultWrapper(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
