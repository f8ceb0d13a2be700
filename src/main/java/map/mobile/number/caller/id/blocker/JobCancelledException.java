package map.mobile.number.caller.id.blocker;

import java.util.concurrent.CancellationException;

/**
 * The cancellation a job is ended with; a scope treats it as handled rather than as a failure.
 */
public class JobCancelledException extends CancellationException {
    public JobCancelledException(String message) {
        super(message);
    }
}
