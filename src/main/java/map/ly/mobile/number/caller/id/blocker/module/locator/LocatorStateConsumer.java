/*
 * Applies a value pushed to LocatorActivity, with action picking its meaning. Action 0 takes a
 * Boolean that shows or hides the warm and mode icons. Action 1 ignores the value, redraws the
 * number marker when a map exists, and schedules a delayed task. Any other action takes an Integer
 * map type that styles the map, status bar, mode icon and header mask.
 */
package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.view.View;
import com.google.android.gms.maps.GoogleMap;
import com.facebook.f;
import com.gyf.immersionbar.ImmersionBar;

import map.mobile.number.caller.id.blocker.Consumer2;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.SearchResultCallback;

public final class LocatorStateConsumer implements Consumer2 {
   public final int action;
   public final LocatorActivity activity;

   public LocatorStateConsumer(LocatorActivity mActivity, int action) {
      this.action = action;
      this.activity = mActivity;
   }

   @Override
   public final void accept(Object o) {
      switch(this.action) {
      case 0:
         // The cast expects a Boolean; a null value throws at booleanValue.
         Boolean b = (Boolean)o;
         LocatorActivity mActivity = this.activity;
         byte visibility;
         if(b.booleanValue()) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         // mIvWarm and mIvMode are always shown or hidden as GONE together.
         mActivity.mIvWarm.setVisibility(visibility);
         if(b.booleanValue()) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         mActivity.mIvMode.setVisibility(visibility);
         break;
      case 1:
         LocatorActivity current = this.activity;
         if(current.googleMap != null) {
            // Only when the map exists is the marker redrawn and a SearchResultCallback installed
            // to run once the map finishes loading.
            current.updateNumberMarker(current.currentLatLng, current.locationText);
            current.googleMap.setOnMapLoadedCallback(new SearchResultCallback(current));
         }

         current = this.activity;
         // Posted on mTvLoc after 3000 ms whether or not the map exists; the task receives this
         // consumer, not the activity.
         current.mTvLoc.postDelayed(new f(this, 27), 3000L);
         break;
      default:
         Integer mapType = (Integer)o;
         LocatorActivity target = this.activity;
         if(target.googleMap != null) {
            // Unboxes the Integer, so a null value throws here, and again at intValue below when
            // there is no map.
            target.googleMap.setMapType(mapType);
         }

         boolean darkFont;
         // MAP_TYPE_NORMAL gets dark status-bar font. MAP_TYPE_HYBRID selects the mode icon and
         // makes the header mask INVISIBLE, which keeps its layout space.
         if(mapType.intValue() == GoogleMap.MAP_TYPE_NORMAL) {
            darkFont = true;
         } else {
            darkFont = false;
         }

         // ImmersionBar settings take effect only at init, so statusBarDarkFont must come before
         // it. For example, MAP_TYPE_HYBRID gives light font, a selected mode icon and an
         // invisible mask, while MAP_TYPE_SATELLITE gives light font, an unselected icon and a
         // visible mask.
         ImmersionBar immersionBar = DefaultsHolder.INSTANCE.getStatusBar(target);
         immersionBar.statusBarDarkFont(darkFont);
         immersionBar.init();
         target.mIvMode.setSelected(mapType.intValue() == GoogleMap.MAP_TYPE_HYBRID);
         byte maskVisibility;
         if(mapType.intValue() == GoogleMap.MAP_TYPE_HYBRID) {
            maskVisibility = View.INVISIBLE;
         } else {
            maskVisibility = View.VISIBLE;
         }

         target.mIvHeaderMask.setVisibility(maskVisibility);
      }

   }
}
