/*
 * Receives status codes, optionally with a message, and result codes for a DataSource2.
 */
package map.mobile.number.caller.id.blocker;

public interface StatusListener {
    void onStatus(DataSource2 source, int code);

    void onStatus(DataSource2 source, int code, String message);

    void onResult(DataSource2 source, int code);
}
