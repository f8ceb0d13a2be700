package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.view.View;
import map.mobile.number.caller.id.blocker.StreetViewCallback;

/**
 * The type of target depends on action. It is a LocatorActivity for 0 and a StreetViewCallback for
 * any other value; a mismatch throws ClassCastException.
 */
public final class LocatorStartTask implements Runnable {
   public final int action;
   public final Object target;

   public LocatorStartTask(Object obj, int action) {
      this.action = action;
      this.target = obj;
   }

   @Override
   public final void run() {
      Object obj = this.target;
      // 0: reveal the skip button; otherwise: run the first search of the page
      switch(this.action) {
      case 0:
         LocatorActivity activity = (LocatorActivity)obj;
         // The skip button only becomes visible here, and only in the initial search state.
         if(activity.isInitialSearchState()) {
            activity.mTvSkip.setVisibility(View.VISIBLE);
         }
         break;
      default:
         StreetViewCallback callback = (StreetViewCallback)obj;
         LocatorActivity dActivity = callback.activity;
         // A number passed in the intent takes priority over the typed one. The return stops a
         // second search from running.
         if(dActivity.getIntent().hasExtra("after_call_put_number")) {
            String string = dActivity.getIntent().getStringExtra("after_call_put_number");
            dActivity.mEtNumber.setText(string);
            dActivity.performSearch(dActivity.mEtNumber);
            return;
         }

         dActivity.performSearch(dActivity.mEtNumber);
      }

   }
}
