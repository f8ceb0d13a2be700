/*
 * Reads the stored discount end time and hands the award dialog either to a countdown or to
 * cleanup, suspending until that main-thread work finishes.
 */
package map.mobile.number.caller.id.blocker

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import map.ly.mobile.number.caller.id.blocker.ui.dialog.AwardDialog

suspend fun checkDiscount(dialog : AwardDialog){
    val end = FlowUtils.getBillingLong(dialog.context, "PREF_SUBS_DISCOUNT_END_TIME")
    
    if (VipManager.isActive(end)){
        // Milliseconds left on the discount; e.g. an end time 90,000 ms after now passes remaining
        // = 90000 to AwardCountdownCoroutine.
        val remaining = end - System.currentTimeMillis()
        // Both branches touch the dialog, so they run on the main thread.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineLauncher.withContext(AwardCountdownCoroutine(dialog, remaining, null), Dispatchers.Main, continuation)
        }
    }else{
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineLauncher.withContext(AwardDialogCleanup(dialog, null), Dispatchers.Main, continuation)
        }
    }
}
