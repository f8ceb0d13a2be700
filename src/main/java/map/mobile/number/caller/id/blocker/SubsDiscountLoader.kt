/*
 * Suspend block that reads the saved subscription discount end time and the weekly subscription
 * item, then runs a DiscountApplyBlock with them on the background dispatcher, finishing once that
 * returns. Label 0 does the reads and the launch; label 1 only checks the result after a
 * suspension. Every create starts a new block at label 0 with the same context and view model.
 */
package map.mobile.number.caller.id.blocker

import android.content.Context
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM

class SubsDiscountLoader(
    @JvmField val activityContext: Context,
    @JvmField val subsVm: SubsVM,
    continuation: Continuation2<*>?
) : SuspendBlock(2, continuation),
    BinaryOperation<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        // value is ignored, and each invocation gets a fresh block starting at label 0.
        return SubsDiscountLoader(activityContext, subsVm, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScoped?, p2 as Continuation2<*>) as SubsDiscountLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mb = Suspended.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // The end time comes from the billing preferences and is read before the switch to
                // the background dispatcher.
                val savedEndTime = FlowUtils.getBillingLong(activityContext, "PREF_SUBS_DISCOUNT_END_TIME")
                // With no item list, or no WEEKLY item in it, subsItem is null and is still passed
                // to the apply block.
                val items = subsVm.subsItems.value as List<*>?
                val subsItem = items?.firstOrNull { (it as SubsItem).subsType == SubsTypeEnum.WEEKLY } as SubsItem?
                val j = DiscountApplyBlock(savedEndTime, subsItem, subsVm, null)
                // The label is set before the call, so a resumed block goes straight to the result
                // check.
                label = 1
                if (CoroutineLaunch.runWithContext(j, DispatcherProvider.background, this) === mb) {
                    return mb
                }
            }

            1 -> CoroutineResults.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }
}
