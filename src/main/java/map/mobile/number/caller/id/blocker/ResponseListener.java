package map.mobile.number.caller.id.blocker;

/** Receives the outcome of a server request: the body on success, or the error message. */
public interface ResponseListener {
    void onError(String message);

    void onSuccess(String result);
}
