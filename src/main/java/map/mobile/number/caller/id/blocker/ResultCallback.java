/*
 * Callback receiving a subscription handle, a success value or a Throwable error.
 */
package map.mobile.number.caller.id.blocker;

public abstract interface ResultCallback
{
  public abstract void onError(Throwable paramThrowable);
  
  public abstract void onSubscribe(Disposable2 paramDisposable2);
  
  public abstract void onSuccess(Object paramObject);
}
