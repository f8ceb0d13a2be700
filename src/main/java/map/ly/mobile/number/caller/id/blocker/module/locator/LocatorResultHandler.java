/*
 * Handles three callbacks for LocatorActivity, each reading and writing its fields directly. check
 * ends or completes a number search, and onActivityResult puts a picked contact number into the
 * search box and starts a search. onMapLoaded marks the map as loaded and frames the camera on
 * either two points or the current location.
 */
package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;

import com.facebook.f;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.BooleanCheck;

public final class LocatorResultHandler implements ActivityResultCallback, GoogleMap.OnMapLoadedCallback, BooleanCheck {
   public final LocatorActivity activity;

   public LocatorResultHandler(LocatorActivity mActivity) {
      this.activity = mActivity;
   }

   // returns true when the search was ended here
   @Override
   public boolean check(boolean a) {
      LocatorActivity mActivity = this.activity;
      // A pending skip wins over the success flag. The flag is reset here so that a later check
      // does not navigate back again.
      if(mActivity.skipClicked) {
         mActivity.skipClicked = false;
         mActivity.searching = false;
         mActivity.navigateBack();
         return true;
      } else if(a) {
         // searchInput is copied into lastSearchedNumber before updateResultViews runs.
         mActivity.lastSearchedNumber = mActivity.searchInput;
         mActivity.resultReady = true;
         mActivity.updateResultViews();
         // searching is not cleared on the success path, only on skip and failure.
         AnalyticsHelper.trackKeyValueEvent("locator_result_display", "success");
         return false;
      } else {
         mActivity.searching = false;
         // On failure the page exits only when both fromStartupFlow and shouldExitOnSkip hold.
         // Otherwise a task is posted to mTvSkip's message queue and the page stays open.
         if(mActivity.fromStartupFlow && mActivity.shouldExitOnSkip) {
            mActivity.navigateBack();
            return true;
         } else {
            mActivity.mTvSkip.post(new f(mActivity, 26));
            return false;
         }
      }
   }

   @Override
   public void onActivityResult(Object bItemObject) {
      ActivityResult activityResult = (ActivityResult)bItemObject;
      LocatorActivity mActivity = this.activity;
      // Cancelled picks and null data are ignored.
      if(activityResult.getResultCode() == Activity.RESULT_OK) {
         Intent data = activityResult.getData();
         if(data != null) {
            AnalyticsHelper.trackKeyValueEvent("search_number_page_click", "contacts_selected");
            String number = data.getStringExtra("EXTRA_NUMBER");
            if(!TextUtils.isEmpty(number)) {
               mActivity.mEtNumber.setText(number);
               AppCompatEditText mEtNumber = mActivity.mEtNumber;
               // Moves the cursor to the end of the inserted text before searching; for "12345"
               // the selection becomes 5.
               mEtNumber.setSelection(mEtNumber.getText().length());
               mActivity.performSearch(mActivity.mEtNumber);
            }
         }
      }

   }

   @Override
   public void onMapLoaded() {
      LocatorActivity mActivity = this.activity;
      mActivity.mapLoaded = true;
      // When primaryLatLng is set, secondaryLatLng is expected to be set too, since both go into the
      // bounds. newLatLngBounds with padding 0 needs a laid-out map, which is why this runs in
      // onMapLoaded.
      if(mActivity.primaryLatLng != null) {
         LatLngBounds bounds = LatLngBounds.builder().include(mActivity.primaryLatLng).include(mActivity.secondaryLatLng).build();
         // The title bar is made visible only in the two-point case; the other branch leaves it as
         // it is.
         View view = mActivity.mLocatorCustomTitleBar;
         if(view != null) {
            view.setVisibility(View.VISIBLE);
         }

         mActivity.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
      } else {
         // With no primary point, the camera moves to currentLatLng at zoom 10.
         mActivity.moveToLocation(mActivity.currentLatLng, 10.0F);
      }
   }
}
