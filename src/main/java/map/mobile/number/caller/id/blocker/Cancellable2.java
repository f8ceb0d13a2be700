/*
 * Single-method contract for anything whose pending work can be cancelled.
 */
package map.mobile.number.caller.id.blocker;

public interface Cancellable2 {
   void cancel();
}
