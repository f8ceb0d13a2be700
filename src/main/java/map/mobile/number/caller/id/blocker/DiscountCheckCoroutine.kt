package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.ui.dialog.AwardDialog

suspend fun checkDiscount(dialog : AwardDialog){
    // The stored discount end time is in milliseconds.
    val end = FlowUtils.getBillingLong(dialog.context, "PREF_SUBS_DISCOUNT_END_TIME")
    
    if (VipManager.isActive(end)){
        // For example, an end time 90 000 ms from now starts a 90-second countdown.
        val remaining = end - System.currentTimeMillis()
        // Both branches touch the dialog, so they switch to the main thread.
        withContext(Dispatchers.Main) {
            AwardCountdownCoroutine(dialog, remaining)
        }
    }else{
        withContext(Dispatchers.Main) {
            AwardDialogCleanup(dialog)
        }
    }
}
