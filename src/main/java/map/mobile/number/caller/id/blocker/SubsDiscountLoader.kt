package map.mobile.number.caller.id.blocker

import android.content.Context
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM

class SubsDiscountLoader(
    @JvmField val context: Context,
    @JvmField val subsVm: SubsVM,
    continuation: Resumable?
) : SuspendBlock(2, continuation),
    Invokable2 {
    @JvmField
    var label: Int = 0

    override fun create(p1: Any?, p2: Resumable): Resumable {
        // p1 is ignored, and each invocation gets a fresh block starting at label 0.
        return SubsDiscountLoader(context, subsVm, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScopeHandle?, p2 as Resumable) as SubsDiscountLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val mb = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(p1)
                val savedEndTime = PreferenceStore.getLong(context, "PREF_SUBS_DISCOUNT_END_TIME")
                // subsItem is the first weekly item, or null when the list is null or has no
                // weekly entry.
                val items = subsVm.subsItems.value as List<*>?
                val subsItem = items?.firstOrNull { (it as SubsItem).subsType == SubsTypeEnum.WEEKLY } as SubsItem?
                val j = DiscountApplyBlock(savedEndTime, subsItem, subsVm, null)
                label = 1
                // The discount is applied on the background dispatcher. A suspension resumes here
                // at case 1, which only checks the result.
                if (CoroutineLaunch.runWithContext(j, DispatcherProvider.background, this) === mb) {
                    return mb
                }
            }

            1 -> CoroutineResults.throwOnFailure(p1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }
}
