/*
 * Stores a discount deadline five minutes from now in the billing preferences, then refreshes the
 * subscribe UI for the item on the main thread.
 */
package map.mobile.number.caller.id.blocker

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem

class SubscribeDiscountTimer(
    private val activity: SubscribeActivity,
    private val item: SubsItem
) {
    suspend operator fun invoke() {
        // 1000 * 60 * 5 = 300000 ms, or five minutes.
        val discountEndTime = System.currentTimeMillis() + 1000 * 60 * 5L
        // commit writes synchronously, so the deadline is saved before the UI update starts.
        activity.getSharedPreferences(FlowUtils.getBillingPrefsName(activity), Context.MODE_PRIVATE)
            .edit()
            .putLong("PREF_SUBS_DISCOUNT_END_TIME", discountEndTime)
            .commit()
        withContext(Dispatchers.Main) {
            SubscribeDiscountUiUpdater(activity, item).invoke()
        }
    }
}
