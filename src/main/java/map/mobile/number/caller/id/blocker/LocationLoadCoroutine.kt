/*
 * Builds the map marker for the current user from the location saved in the RealtimeLocator
 * preferences and posts it to the view model's addressLiveData. The saved coordinates, address and
 * timestamp fill the marker only when a location was stored. Otherwise the marker carries just the
 * battery level, avatar colour, account name and the GPS and permission flags.
 */
package map.mobile.number.caller.id.blocker

import kotlin.Unit

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean

class LocationLoadCoroutine(
    private val locator: RealtimeLocatorActivity,
    private val activity: BaseActivity?,
    private val gpsOpen: Boolean,
    private val locationPermissionGranted: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel2 = locator.viewModel
        // Throws if activity is null.
        val it: SharedPreferences = activity!!.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE)
        val values = arrayOf(
            it.getFloat("SAVE_LATITUDE", -1000.0F),
            it.getFloat("SAVE_LONGITUDE", -1000.0F),
            it.getLong("SAVE_LOCATION_TIME", System.currentTimeMillis()),
            it.getString("SAVE_ADDRESS", "")
        )
        val latitude = values[0]
        val longitude = values[1]
        val address = values[3]
        // -1000 means no location has been saved yet
        val isDefaultLocation = latitude == -1000.0F
        val liveData = viewModel2.addressLiveData
        val user = FriendBean.DataDTO()
        user.friendFcmToken = "myMarkerTag75757575757"
        if (!isDefaultLocation) {
            user.latitude = (latitude as Float).toDouble()
            user.longitude = (longitude as Float).toDouble()
            user.friendAddress = address as String
            user.friendElectricity = batteryLevel(activity).toDouble()
            user.displayTime = Objects2.formatRelativeDate(values[2] as Long)
            user.friendLocationSubmitTime = values[2] as Long
        }
        user.friendAvatarColor = RealtimeLocatorActivity.getAvatarBgColor(locator, activity)
        user.friendUserName = FlowUtils.getStringPref(activity, "account", "")!!
        if (isDefaultLocation) {
            user.friendElectricity = batteryLevel(activity).toDouble()
        }
        user.gpsOpen = gpsOpen
        user.locationPermissionGranted = locationPermissionGranted
        // postValue lets this run off the main thread; observers receive the value on the main
        // thread, and only the latest one if several are posted before it is delivered.
        liveData.postValue(user)
    }
}
