/*
 * Forwards the clicked view to an AdObserverFactory. Type 0 and every other type make the same
 * call, so type does not change behaviour.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

public final class ViewClickListener3 implements View.OnClickListener {
   public final int type;
   public final AdObserverFactory listener;

   public ViewClickListener3(AdObserverFactory listener, int type) {
      super();
      this.type = type;
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {
      switch (this.type) {
         case 0:
            this.listener.invoke(v);
            break;
         default:
            this.listener.invoke(v);
      }

   }
}
