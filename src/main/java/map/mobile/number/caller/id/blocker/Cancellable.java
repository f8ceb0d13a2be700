/*
 * A contract for work that can be cancelled and asked whether it was.
 */
package map.mobile.number.caller.id.blocker;

public interface Cancellable {
    boolean isCancelled();

    void cancel();
}
