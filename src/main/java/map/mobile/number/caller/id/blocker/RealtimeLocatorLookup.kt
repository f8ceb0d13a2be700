/*
 * Looks up coordinates for the device's default ISD code and passes them to a locator updater on
 * the main thread. The first array entry is a point. Entries two and three, when both are present,
 * define bounds, which take priority over the point.
 */
package map.mobile.number.caller.id.blocker

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity

class RealtimeLocatorLookup(
    private val activity: RealtimeLocatorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val str =
            AppUtils2.getDefaultIsdCode(activity.context)
        // toInt throws NumberFormatException if the stored code is not numeric.
        val isd = str.toInt()
        val latLng: Array<LatLng> =
            PhoneUtils.getLatLngByIsd(
                LocatorDatabaseHelper.getInstance(),
                isd
            )
        // Without a first point there is nothing to show, so no updater runs.
        if (latLng[0] == null) {
            return
        }
        val latLng2 =
            LatLng(
                latLng[0]!!.latitude,
                latLng[0]!!.longitude
            )
        // If either corner is missing, only the single point is applied.
        if (latLng[1] == null || latLng[2] == null) {
            withContext(Dispatchers.Main) {
                LocatorPositionUpdater(
                    activity,
                    latLng2
                ).invoke()
            }
            return
        }
        // The bounds are the smallest box containing both corner points.
        val bounds = LatLngBounds.builder()
            .include(latLng[1]!!)
            .include(latLng[2]!!)
            .build()
        withContext(Dispatchers.Main) {
            LocatorBoundsUpdater(
                activity,
                bounds
            ).invoke()
        }
    }
}
