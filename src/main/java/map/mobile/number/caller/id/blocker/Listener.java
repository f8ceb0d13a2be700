/*
 * Callback contract receiving a PurchaseQueryResult through its one dispatch method.
 */
package map.mobile.number.caller.id.blocker;

public interface Listener {
   void dispatch(PurchaseQueryResult result);
}
