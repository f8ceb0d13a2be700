/*
 * Relays the lifecycle callbacks of a platform Fragment to an optional TaskRunner2 listener, so
 * bar styling is reapplied when the activity is created, when the configuration changes and when
 * the fragment resumes. Every callback checks the listener for null, and onDestroyView releases
 * and drops it, so later callbacks do nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

public final class BarHostFragment extends Fragment {
   public TaskRunner2 listener;

   public BarHostFragment() {
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      if (this.listener != null) {
         Configuration configuration = this.getResources().getConfiguration();
         this.listener.reapplyBar();
      }

   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      if (this.listener != null) {
         this.listener.applyBar();
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (this.listener != null) {
         this.listener.release();
         // Cleared after release so that a later onResume or onConfigurationChanged on this
         // instance does not reach a released listener.
         this.listener = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.listener != null) {
         this.listener.applyNavigationBar();
      }

   }

   public BarHostFragment(int i) {
   }
}
