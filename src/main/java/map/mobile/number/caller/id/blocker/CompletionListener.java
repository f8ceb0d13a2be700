/*
 * Callback with a single no-argument notification that some work has completed.
 */
package map.mobile.number.caller.id.blocker;

public interface CompletionListener {
    void onComplete();
}
