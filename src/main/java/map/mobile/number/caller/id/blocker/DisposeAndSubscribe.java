/*
 * Acts as a Supplier2 that disposes the activity's existing subscription when one is present and
 * not yet disposed, then stores in its place a new subscription built from a CallbackAdapter on
 * the activity; invoke always returns null.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;

public final class DisposeAndSubscribe implements Supplier2 {
   public final MainActivity activity;

   public DisposeAndSubscribe(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      MainActivity activity = this.activity;
      Disposable2 disposable = activity.disposable;
      if (disposable != null && !disposable.isDisposed()) {
         activity.disposable.dispose();
      }

      CallbackAdapter callback = new CallbackAdapter(activity, 19);
      activity.disposable = (new SubscriberWrapper(callback)).subscribeOn(ServiceRegistry.REGISTRY).subscribe(CoordinateConverter.EMPTY_CONSUMER);
      return null;
   }
}
