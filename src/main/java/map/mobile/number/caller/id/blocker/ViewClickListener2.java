/*
 * Sends each click to one handler, chosen by the integer kind given at construction and run
 * against the target object, which is cast to the type that kind expects. Kinds 1 to 13 and 21
 * pass the click and its view to static helpers of ad SDK view components. Kinds 14 to 24 mostly
 * drive app screens and dialogs such as settings, street view, permissions, rating and
 * subscription. Kind 0 removes a floating overlay, and any other value runs a throttled action. A
 * mismatched kind and target is not caught at construction and fails with ClassCastException only
 * when the view is clicked.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionRequestDialogAdHandler;
import map.ly.mobile.number.caller.id.blocker.module.rating.RatingDialog;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.setting.SettingActivity;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;
import map.ly.mobile.number.caller.id.blocker.module.std.StdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.dialog.SubsSuccessDialog;

// Shared click listener; "kind" selects which handler runs for "target".
public final class ViewClickListener2
  implements View.OnClickListener
{
  /**
   * Any value outside 0 to 24 falls to the throttled default branch.
   */
  public final int kind;
  /**
   * This object is held for the listener's lifetime, and its runtime type must match the cast in
   * the branch chosen by kind.
   */
  public final Object target;
  
  /**
   * Takes the target first and the kind second, and checks neither, so a wrong pairing only shows
   * up on click.
   */
  public ViewClickListener2(Object paramObject, int paramInt)
  {
    this.kind = paramInt;
    this.target = paramObject;
  }
  
  public final void onClick(View paramView)
  {
    Object localObject = this.target;
    switch (this.kind)
    {
    default: 
      // Fallback for every unlisted kind, so a mistyped kind lands here and fails this cast unless
      // the target is a ThrottledClickAction.
      ThrottledClickAction localThrottledClickAction = (ThrottledClickAction)localObject;
      // getClass() throws NullPointerException here if the target is null, before any state
      // changes.
      localThrottledClickAction.getClass();
      // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
      // throttle window.
      long l = SystemClock.elapsedRealtime();
      // ignore clicks that come within 600 ms of the last accepted one
      if (l - localThrottledClickAction.lastClickTime > 600L)
      {
        // Only accepted clicks move lastClickTime, and the test is strict. With lastClickTime at
        // 1000 ms, a click at 1500 ms is dropped (500 ≤ 600), one at 1600 ms is also dropped
        // (exactly 600), and one at 1700 ms runs (700 > 600).
        localThrottledClickAction.lastClickTime = l;
        localThrottledClickAction.action.invoke();
      }
      return;
    case 24: 
      // A null listener makes the click do nothing, and the dialog stays open.
      SubsDialogListener localSubsDialogListener = (SubsDialogListener)((SubsSuccessDialog)localObject).listener;
      if (localSubsDialogListener != null)
      {
        // The dialog is dismissed before the activity behind it is finished.
        localSubsDialogListener.successDialog.dismiss();
        Activity localActivity = localSubsDialogListener.retentionActivity;
        // The caller of the retention activity receives RESULT_OK before it finishes.
        localActivity.setResult(Activity.RESULT_OK);
        localActivity.finish();
      }
      return;
    case 23: 
      int i = StreetViewActivity.REQUEST_CODE;
      ((StreetViewActivity)localObject).onBackPressed();
      return;
    case 22: 
      i = StdCodeActivity.INIT_MARKER;
      ((StdCodeActivity)localObject).onViewClicked();
      return;
    case 21: 
      // The SDK components in kinds 1 to 13 and 21 all receive the target and the clicked view
      // through a static helper on their own class.
      SoundImageView.b((SoundImageView)localObject, paramView);
      return;
    case 20: 
      i = SettingActivity.SETTING_CONSTANT;
      SettingActivity localSettingActivity = (SettingActivity)localObject;
      localSettingActivity.getClass();
      // The event is logged before navigation starts.
      AnalyticsHelper.trackKeyValueEvent("settings_page_click", "subscription");
      localObject = new Intent(localSettingActivity, SubscribeActivity.class);
      ((Intent)localObject).putExtra("EXTRA_FROM", "EXTRA_FROM_SETTING");
      localSettingActivity.startActivity((Intent)localObject);
      return;
    case 19: 
      i = RealtimeLocatorActivity.CLASS_CONSTANT;
      AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "icon_my_location");
      RealtimeLocatorActivity localRealtimeLocatorActivity = (RealtimeLocatorActivity)localObject;
      // With no map yet, the camera step is skipped, but the permission request below still runs.
      GoogleMap localGoogleMap = localRealtimeLocatorActivity.googleMap;
      if (localGoogleMap != null)
      {
        // The location comes from the view model's live data. A null value also skips the camera
        // move.
        localObject = (FriendBean.DataDTO)localRealtimeLocatorActivity.getViewModel().addressLiveData.getValue();
        if (localObject != null)
        {
          // i is 1 when latitude is zero and 0 otherwise. The test below passes when either
          // coordinate is non-zero, so (0, 77.2) moves the camera and only (0, 0) does not.
          i = 1;
          if (!Objects2.isZeroDouble(((FriendBean.DataDTO)localObject).getLatitude())) {
            i = 0;
          }
          // move the camera only when the location is not 0,0
          if ((i == 0) || (!Objects2.isZeroDouble(((FriendBean.DataDTO)localObject).getLongitude())))
          {
            Number localNumber = ((FriendBean.DataDTO)localObject).getLatitude();
            // Each coordinate is null-checked with its getter name as the message, failing fast if
            // it is missing.
            Objects2.checkExpressionNotNull(localNumber, "getLatitude(...)");
            double d = localNumber.doubleValue();
            localNumber = ((FriendBean.DataDTO)localObject).getLongitude();
            Objects2.checkExpressionNotNull(localNumber, "getLongitude(...)");
            // Coordinates pass through CoordinateConverter first. Element 0 is used as latitude
            // and element 1 as longitude, at a fixed zoom of 15.
            double[] arrayOfDouble = CoordinateConverter.convert(d, localNumber.doubleValue());
            localGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(arrayOfDouble[0], arrayOfDouble[1]), 15.0F));
          }
        }
      }
      // Without fine location a follow-up runnable is stored first, so requestLocationPermission can
      // act on it after the grant.
      if (!PermissionRequest.isGranted(localRealtimeLocatorActivity.context, "android.permission.ACCESS_FINE_LOCATION")) {
        localRealtimeLocatorActivity.onPermissionsGranted = new RealtimeLocatorRunnable(localRealtimeLocatorActivity, 3);
      }
      // Runs on every click of this icon, after the camera step, whether or not the camera moved.
      localRealtimeLocatorActivity.requestLocationPermission(false);
      return;
    case 18: 
      ((ActionFunction)localObject).invoke(paramView);
      return;
    case 17: 
      AnalyticsHelper.trackKeyValueEvent("rating_dialog_click", "close");
      ((RatingDialog)localObject).dismissAllowingStateLoss();
      return;
    case 16: 
      i = PermissionActivity.INITIAL_STATE;
      // Clicks are ignored until SplashActivity reports the app ready, and nothing is logged in
      // that case.
      if (!SplashActivity.isAppReady) {
        return;
      }
      AnalyticsHelper.trackEventFromApp("permission_page_click");
      PermissionActivity localPermissionActivity = (PermissionActivity)localObject;
      PermissionRequestDialogAdHandler localHandler = new PermissionRequestDialogAdHandler(localPermissionActivity);
      // A new handler is created and added as a lifecycle observer of the activity on each
      // accepted click.
      localPermissionActivity.getLifecycle().addObserver(localHandler);
      PermissionRequest localPermissionRequest = new PermissionRequest(localPermissionActivity);
      // Contacts and call log are requested together in one request.
      localPermissionRequest.permission(new String[] { "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG" });
      // The same handler instance registered above goes into the result callback context, with
      // false as the third argument.
      localPermissionRequest.request(new ContextHelper(localPermissionActivity, localHandler, false));
      return;
    case 15: 
      NativeAdController localNativeAdController = (NativeAdController)localObject;
      // Passes the controller's own current ad back into its click handler.
      localNativeAdController.handleClick(localNativeAdController.currentAd);
      return;
    case 14: 
      i = NumberAllCallLogActivity.INIT_MARKER;
      ((NumberAllCallLogActivity)localObject).onBackPressed();
      return;
    case 13: 
      MoreOfferContainerView.c((MoreOfferContainerView)localObject, paramView);
      return;
    case 12: 
      ComponentWebView.a((ComponentWebView)localObject, paramView);
      return;
    case 11: 
      ComponentTextView.a((ComponentTextView)localObject, paramView);
      return;
    case 10: 
      ComponentScrollView.a((ComponentScrollView)localObject, paramView);
      return;
    case 9: 
      ComponentRelativeLayout.a((ComponentRelativeLayout)localObject, paramView);
      return;
    case 8: 
      ComponentListView.a((ComponentListView)localObject, paramView);
      return;
    case 7: 
      ComponentLinearLayout.a((ComponentLinearLayout)localObject, paramView);
      return;
    case 6: 
      ComponentInduceClickView.a((ComponentInduceClickView)localObject, paramView);
      return;
    case 5: 
      ComponentImageView.a((ComponentImageView)localObject, paramView);
      return;
    case 4: 
      ComponentHorizontalScrollView.a((ComponentHorizontalScrollView)localObject, paramView);
      return;
    case 3: 
      ComponentGridView.a((ComponentGridView)localObject, paramView);
      return;
    case 2: 
      ComponentFrameLayout.a((ComponentFrameLayout)localObject, paramView);
      return;
    case 1: 
      ComponentButton.a((ComponentButton)localObject, paramView);
      return;
    case 0: 
      // Removes the floating overlay from its window manager. A second click then finds the
      // overlay reference null and does nothing.
      DraggableOverlayTouchListener localOverlayListener = (DraggableOverlayTouchListener)localObject;
      View localView = localOverlayListener.overlayView;
      if (localView != null)
      {
        ViewManager localViewManager = localOverlayListener.windowManager;
        if (localViewManager != null)
        {
          localViewManager.removeView(localView);
          // Cleared only when a window manager was present, so with a null window manager the
          // overlay reference stays set.
          localOverlayListener.overlayView = null;
        }
      }
      return;
    }
  }
}
