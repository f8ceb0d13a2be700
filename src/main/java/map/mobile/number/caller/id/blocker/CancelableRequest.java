/*
 * Contract with two operations: request a count of n, and cancel.
 */
package map.mobile.number.caller.id.blocker;

public interface CancelableRequest {
    void request(long n);
    void cancel();
}
