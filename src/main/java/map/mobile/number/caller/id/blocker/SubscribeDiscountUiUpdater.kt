package map.mobile.number.caller.id.blocker

import android.content.Intent
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem

/** Shows a just-started weekly discount: the page's discount state, and the retention page offering the item. */
class SubscribeDiscountUiUpdater(
    private val activity: SubscribeActivity,
    private val item: SubsItem
) {
    operator fun invoke() {
        activity.viewModel.discountData.value = true
        activity.startActivity(Intent(activity, SubsRetentionActivity::class.java).putExtra("EXTRA_SUBS_ITEM", item))
    }
}
