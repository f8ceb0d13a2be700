/*
 * Responds to the outcome of a location permission request made by RealtimeLocatorActivity. On
 * grant it loads location data, then shows a dialog asking for location access, wired through two
 * RealtimeLocatorAction codes. On denial and on cancellation it does the same work: it updates the
 * notification bar for the selected friend, restarts the pulse animation, posts TRUE to the static
 * successLiveData and refreshes the location. Cancellation also calls
 * requestLocationPermission(false) afterwards.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

public final class LocatorPermissionCallback implements PermissionListener {
    public final RealtimeLocatorActivity activity;

    public LocatorPermissionCallback(RealtimeLocatorActivity realtimeLocatorActivity) {
        this.activity = realtimeLocatorActivity;
    }

    @Override
    public final void onPermissionsGranted(String[] strArr) {
        Objects2.checkParameterNotNull(strArr, "permissions");
        final RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        // Location data is requested before the dialog is built, so loading starts while the
        // dialog is still showing.
        realtimeLocatorActivity.fetchLocationData();
        MessageDialog messageDialog = new MessageDialog(realtimeLocatorActivity);
        // Action codes 24 and 23 select what RealtimeLocatorAction does for close and OK
        // respectively: Enable asks for location, the X goes on without it.
        messageDialog.closeListener = new RealtimeLocatorAction(realtimeLocatorActivity, 24);
        messageDialog.okListener = new RealtimeLocatorAction(realtimeLocatorActivity, 23);
        messageDialog.showLocationAccessRequired();
    }

    @Override
    public final void onPermissionsDenied(String[] strArr) {
        Objects2.checkParameterNotNull(strArr, "permissions");
        final RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
        // friendAdapter can be null before the friend list exists, and in that case null is passed
        // as the selected friend.
        realtimeLocatorActivity.updateNotificationBar(mapFriendAdapter != null ? mapFriendAdapter.getSelectedFriend() : null);
        ((ObjectAnimator) ((LazyAnimator) realtimeLocatorActivity.pulseAnimator).getValue()).cancel();
        ((ObjectAnimator) ((LazyAnimator) realtimeLocatorActivity.pulseAnimator).getValue()).start();
        realtimeLocatorActivity.getViewModel();
        // postValue hands the value to the main thread, so observers receive it later rather than
        // during this call.
        LocationMapViewModel.successLiveData.postValue(Boolean.TRUE);
        LocationMapViewModel.refreshLocation(realtimeLocatorActivity.getViewModel());
    }

    @Override
    public final void onRequestCancelled() {
        final RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        MapFriendAdapter mapFriendAdapter = realtimeLocatorActivity.friendAdapter;
        // Same steps as the denial path, so changes there should be mirrored here.
        realtimeLocatorActivity.updateNotificationBar(mapFriendAdapter != null ? mapFriendAdapter.getSelectedFriend() : null);
        ((ObjectAnimator) ((LazyAnimator) realtimeLocatorActivity.pulseAnimator).getValue()).cancel();
        ((ObjectAnimator) ((LazyAnimator) realtimeLocatorActivity.pulseAnimator).getValue()).start();
        realtimeLocatorActivity.getViewModel();
        LocationMapViewModel.successLiveData.postValue(Boolean.TRUE);
        LocationMapViewModel.refreshLocation(realtimeLocatorActivity.getViewModel());
        // Only the cancel path asks for the permission again.
        realtimeLocatorActivity.requestLocationPermission(false);
    }
}
