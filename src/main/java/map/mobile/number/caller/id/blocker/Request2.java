/*
 * Contract for a controllable request: start, clear, pause, state queries and an equivalence
 * check.
 */
package map.mobile.number.caller.id.blocker;

public interface Request2 {

    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean hasFailed();

    void pause();

    boolean isCancelled();

    boolean isEquivalentTo(Request2 request);
}
