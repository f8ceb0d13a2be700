package map.mobile.number.caller.id.blocker;

/** Told the outcome of one locator API call: the answer's body, or "code,message" / the I/O error. */
public interface ApiCallback {
    void onSuccess(String body);

    void onError(String message);
}
