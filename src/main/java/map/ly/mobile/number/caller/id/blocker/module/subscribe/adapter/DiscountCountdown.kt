package map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.mobile.number.caller.id.blocker.FlowUtils
import map.ly.mobile.number.caller.id.blocker.databinding.ItemSubsDiscountBinding

// Shows the discount countdown while the stored end time lies in the future, otherwise the expired state.
suspend fun SubscribeItemAdapter.discountCountdown(binding: ItemSubsDiscountBinding) {
	val endTime = FlowUtils.getBillingLong(context, "PREF_SUBS_DISCOUNT_END_TIME")
	// An end time equal to now counts as expired.
	if (endTime > System.currentTimeMillis()) {
		// View updates run on the main thread; the read above stays on the caller's dispatcher.
		withContext(Dispatchers.Main) {
			countdownBlock(this@discountCountdown, endTime, binding)
		}
	}else{
		withContext(Dispatchers.Main) {
			expiredBlock(binding)
		}
	}
}
