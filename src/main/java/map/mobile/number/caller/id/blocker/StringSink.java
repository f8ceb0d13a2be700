/*
 * Declares four receivers of a text message, one for each severity.
 */
package map.mobile.number.caller.id.blocker;

public interface StringSink {
    void onMessage(String message);
    void onWarning(String message);
    void onError(String message);
    void onFailure(String message);
}
