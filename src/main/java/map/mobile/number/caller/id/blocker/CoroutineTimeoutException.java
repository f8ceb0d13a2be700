package map.mobile.number.caller.id.blocker;

import java.util.concurrent.CancellationException;

/**
 * A timeout that cancelled a coroutine (kotlinx's TimeoutCancellationException); coroutine is the
 * job whose timeout ran out.
 */
public class CoroutineTimeoutException extends CancellationException {
    public final transient kotlinx.coroutines.Job coroutine;

    public CoroutineTimeoutException(String message, kotlinx.coroutines.Job coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
