/*
 * Declares read-only queries for a component's priority, retry count and boolean status flags.
 */
package map.mobile.number.caller.id.blocker;

public interface StateQuery {
    int getPriority();

    boolean isEnabled();

    boolean isReady();

    boolean isOpen();

    boolean isRunning();

    boolean isPaused();

    int getRetryCount();

    boolean isVisible();
}
