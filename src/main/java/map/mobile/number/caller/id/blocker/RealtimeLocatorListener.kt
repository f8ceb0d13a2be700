/*
 * Routes Google Maps events, location updates and an activity result back into
 * RealtimeLocatorActivity, which holds the shared state: the map, the selected marker, the friend
 * adapter and the view model. Marker taps treat the marker tag as a token and look it up in the
 * adapter, then either show that friend's details or select by token. Locations go into the view
 * model's location LiveData, and a null location triggers a new fetch. The marker click listener
 * is attached only after the map reports that it has loaded, using a new instance with mode 3.
 */
package map.mobile.number.caller.id.blocker

import android.app.Activity
import android.content.Intent
import android.location.Location

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter.MapFriendAdapter
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel

/**
 * Map, location and activity-result callbacks shared by [RealtimeLocatorActivity];
 * [mode] tells which registration this instance was created for.
 */
class RealtimeLocatorListener(
    private val activity: RealtimeLocatorActivity,
    private val mode: Int
) : GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
    LocationListener3, ActivityResultCallback<Any?> {

    /**
     * This constructor ignores its first argument and always uses mode 6.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") source: Any?,
        activity: RealtimeLocatorActivity
    ) : this(activity, 6)

    /**
     * Reopens the selected marker's info window after a tap on the map, and does nothing when no
     * marker is selected.
     */
    override fun onMapClick(p0: LatLng) {
        val marker: Marker? = activity.currentSelectedMarker
        if (marker != null) {
            marker.showInfoWindow()
        }
    }

    /**
     * Both analytics events are sent before the hand-off to locateSelectedFriend.
     */
    override fun onInfoWindowClick(marker: Marker) {
        AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "street_view")
        AnalyticsHelper.trackKeyValueEvent(
            "street_view_map_page_entrance",
            "realtime_locator_page"
        )
        activity.locateSelectedFriend()
    }

    override fun onMapLoaded() {
        val googleMap: GoogleMap? = activity.googleMap
        // If the activity has no map yet, no marker click listener is set up here.
        if (googleMap != null) {
            googleMap.setOnMarkerClickListener(
                RealtimeLocatorListener(activity, 3)
            )
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag != null) {
            val tag = marker.tag
            // Any non-null tag must be a String, because any other type throws ClassCastException.
            val tagStr = tag as String

            val adapter: MapFriendAdapter? = activity.friendAdapter
            val friend: FriendBean.DataDTO? =
                if (adapter == null) null
                else adapter.findSelectedByToken(tagStr)

            // A token found in the adapter opens that friend's details. Otherwise the token goes
            // to selectFriend, which also covers the case where there is no adapter.
            if (friend != null) {
                activity.showFriendDetails(friend)
            } else {
                activity.selectFriend(tagStr)
            }
        }
        // Returning false also lets the map run its default marker-click behaviour.
        return false
    }

    /**
     * In every mode, a non-null location is reported and pushed into the LiveData, while null asks
     * the activity to fetch a new location.
     */
    override fun onLocation(location: Location?) {
        if (mode != 4) {
            if (location != null) {
                FallbackIntent.onLocationFound()
                activity.viewModel.locationLiveData.setValue(location)
            } else {
                activity.fetchLocationData()
            }
            return
        }

        if (location != null) {
            FallbackIntent.onLocationFound()
            activity.viewModel.locationLiveData.setValue(location)
        } else {
            activity.fetchLocationData()
        }
    }

    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult

        val resultCode = result.resultCode
        // A successful result with no data still posts the FCM flag but selects no friend.
        if (resultCode == Activity.RESULT_OK && result.data != null) {
            val intent: Intent = result.data!!
            var token: String? =
                intent.getStringExtra(
                    "result_added_friend_fcm_token"
                )

            // Without a returned token, fall back to the own marker's tag
            if (token == null) {
                token = "myMarkerTag75757575757"
            }

            // The token is posted to the event LiveData before selectFriend runs, and the success
            // flag is posted last.
            LocationMapViewModel.eventLiveData.postValue(token)
            activity.selectFriend(token)
            LocationMapViewModel.successLiveData.postValue(true)
        } else if (result.resultCode == -1) {
            LocationMapViewModel.successLiveData.postValue(true)
        }
    }
}
