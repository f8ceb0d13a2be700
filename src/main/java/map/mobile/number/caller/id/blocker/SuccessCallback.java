package map.mobile.number.caller.id.blocker;

/**
 * Receives a single result: the value and a null error, or a null value and the error.
 */
public interface SuccessCallback {
    void onResult(Object value, Throwable error);
}
