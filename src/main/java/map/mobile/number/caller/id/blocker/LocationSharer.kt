/*
 * Publishes the device's own position as a marker entry and then stores it. invoke fills a
 * friend-data object with the raw coordinates, an address looked up from converted coordinates,
 * the battery level, the "now" display text, the current time, the avatar colour and the stored
 * account name. It posts that object to the view model's address live data. It then saves the
 * location with an empty address and looks the address up again from the raw coordinates through
 * the GeocoderHolder in lazyNotificationState$delegate. It saves again with that address and
 * updates the address of the entry held in the live data.
 */
package map.mobile.number.caller.id.blocker

import android.location.Location
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel

class LocationSharer(
    private val location: Location,
    private val activity: RealtimeLocatorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) :
    suspend (TaskScope) -> kotlin.Unit {

    override suspend fun invoke(scope: TaskScope) {
        // The converted coordinates feed only the first address lookup, and both saves use the
        // unconverted latitude and longitude narrowed to Float.
        val coords = CoordinateConverter.transform(location.latitude, location.longitude)
        val myMarker = activity.getViewModel().addressLiveData
        val me = FriendBean.DataDTO()
        me.setFriendFcmToken("myMarkerTag75757575757")
        me.setLatitude(location.latitude)
        me.setLongitude(location.longitude)
        me.setFriendAddress(GeocoderHolder().getAddressSync(activity.baseActivity, coords[0], coords[1]))
        me.setFriendElectricity(DeviceUtils.getBatteryLevel(activity.baseActivity).toDouble())//查询电池
        me.setDisplayTime(activity.getString(R.string.now))//自己的位置为当前时间
        me.setFriendLocationSubmitTime(System.currentTimeMillis())//当前时间
        me.setFriendAvatarColor(RealtimeLocatorActivity.getAvatarBgColor(activity, activity.baseActivity))
        // The !! throws if the stored account preference reads back as null.
        me.setFriendUserName(FlowUtils.getStringPref(activity.baseActivity, "account", "")!!)
        myMarker.postValue(me)

        //保存当前位置
        LocationMapViewModel.saveLocation(
            activity.getViewModel(),
            activity.baseActivity, location.latitude.toFloat(),
            location.longitude.toFloat(), ""
        )
        //顺便把最新位置找出来
        val addr = (activity.`lazyNotificationState$delegate`.value as GeocoderHolder).getAddressSync(
            activity.baseActivity,
            location.latitude,
            location.longitude
        )
        //重新保存数据库
        LocationMapViewModel.saveLocation(
            activity.getViewModel(),
            activity.baseActivity, location.latitude.toFloat(),
            location.longitude.toFloat(), addr
        )
        //修改新地址
        (activity.getViewModel().addressLiveData.value as FriendBean.DataDTO?)?.setFriendAddress(addr)
    }
}
