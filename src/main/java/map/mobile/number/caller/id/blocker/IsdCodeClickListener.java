/*
 * Handles clicks for two views of an IsdCodeActivity, with type choosing which one: type 0 calls
 * onViewTitle and any other type calls onViewSearch.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.choosecountry.IsdCodeActivity;

public final class IsdCodeClickListener extends ClickListener {
   public final int type;
   public final IsdCodeActivity activity;

   public IsdCodeClickListener(IsdCodeActivity activity, int type) {
      super();
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Every value other than 0 goes to the search handler, not only 1.
      switch (this.type) {
         case 0:
            this.activity.onViewTitle();
            break;
         default:
            this.activity.onViewSearch();
      }

   }
}
