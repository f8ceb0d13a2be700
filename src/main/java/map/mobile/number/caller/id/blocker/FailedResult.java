package map.mobile.number.caller.id.blocker;

/**
 * A failed outcome in place of a value (a channel send that did not go through, a caught
 * failure); cause is why, or null when there is none.
 */
public class FailedResult {
    public final Throwable cause;

    public FailedResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
