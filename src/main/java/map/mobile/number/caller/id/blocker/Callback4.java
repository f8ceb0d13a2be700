/*
 * Reports an asynchronous outcome as either an Exception failure or a success value.
 */
package map.mobile.number.caller.id.blocker;

public interface Callback4 {
   void onFailure(Exception error);

   void onSuccess(Object result);
}
