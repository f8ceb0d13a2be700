/*
 * Chooses which subscription-screen flow to start and launches it through CoroutineLauncher.runIn,
 * with this coroutine as the continuation. SubscribeActivityCoroutine runs on the main dispatcher
 * in two cases: a launch from app start on the same DAY-formatted day as the stored first launch
 * time, or a weekly item with a token when AdConfig2 reports a subscription or an expired
 * discount. SubscribeActivityCoroutine2 runs on the main dispatcher when the discount ends today,
 * when the price equals the original price, or when there is no usable weekly item. Every other
 * weekly item starts SubscribeDiscountTimer on the IO dispatcher.
 */
package map.mobile.number.caller.id.blocker

import java.text.Format
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum

/**
 * Picks the startup flow of [SubscribeActivity] from the launch source, the first launch day
 * and the state of the weekly subscription item.
 */
class SubscribeStartupCoroutine(
    private val activity: SubscribeActivity,
    completion: Continuation2<Any?>?
) : SuspendLambdaBase(2, completion), BinaryOperation<CoroutineScoped, Continuation2<*>, Any?> {
    /**
     * Records which child was started: 1 is the first-day flow, 2 the default flow, 3 subscribed
     * or expired discount, 4 the discount timer, and 5 discount-ends-today or undiscounted. It is
     * set before runIn so that a resume after suspension passes the check at the end.
     */
    var label: Int = 0

    /**
     * Builds a fresh instance bound to the same activity with the new completion. The value
     * argument is not used.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return SubscribeStartupCoroutine(activity, completion as Continuation2<Any?>?)
    }

    /**
     * Each invoke creates a new instance and runs its first step with Unit, so each launch starts
     * from label 0.
     */
    override fun invoke(scope: CoroutineScoped, completion: Continuation2<*>): Any? {
        return (create(scope, completion) as SubscribeStartupCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker2.COROUTINE_SUSPENDED
        val currentLabel = this.label
        val unit = UnitValue.INSTANCE
        if (currentLabel == 0) {
            ResultHelpers.throwOnFailure(result)
            val firstLaunchTime = FlowUtils.getBillingLong(activity, "PREF_BILLING_VERSION_FIRST_LAUNCH_TIME")
            if (Objects2.areEqual(activity.launchSource, "EXTRA_FROM_FIRST_START_APP") || Objects2.areEqual(
                    activity.launchSource,
                    "EXTRA_FROM_NOT_FIRST_START_APP"
                )
            ) {
                val dayFormat: Format = DateFormats.DAY
                // Both timestamps are formatted with DateFormats.DAY and compared as text. A match
                // means the same day in that format, not merely within 24 hours.
                if (Objects2.areEqual(
                        dayFormat.format(firstLaunchTime),
                        dayFormat.format(System.currentTimeMillis())
                    )
                ) {
                    val mainDispatcher = DefaultDispatchers.MAIN
                    val block = SubscribeActivityCoroutine(activity, null)
                    this.label = 1
                    if (CoroutineLauncher.runIn(block, mainDispatcher, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
            }

            // This end time serves both the expiry check and the same-day comparison below.
            val startAutoDiscountEndTime = FlowUtils.getBillingLong(activity, "PREF_SUBS_DISCOUNT_END_TIME")

            val subsItems: List<SubsItem>? = activity.viewModel.subsItems.value
            // Takes the first WEEKLY entry. A null list, or a list with no weekly entry, gives
            // null.
            val weeklyItem = subsItems?.firstOrNull { it.subsType == SubsTypeEnum.WEEKLY }

            // True only for a weekly item that has a non-empty token or discount token.
            val shouldShowF3Onboarding = weeklyItem != null
                    && (!weeklyItem.token.isNullOrEmpty() || !weeklyItem.discountToken.isNullOrEmpty())

            if (shouldShowF3Onboarding && weeklyItem != null) {
                if (AdConfig2.isSubscribed() || AdConfig2.isDiscountExpired(
                        startAutoDiscountEndTime
                    )
                ) {
                    val mainDispatcher = DefaultDispatchers.MAIN
                    val block = SubscribeActivityCoroutine(activity, null)
                    this.label = 3
                    if (CoroutineLauncher.runIn(block, mainDispatcher, this) === suspended) {
                        return suspended
                    }
                    return unit
                } else if (Objects2.areEqual(
                        DateFormats.DAY.format(startAutoDiscountEndTime),
                        DateFormats.DAY.format(System.currentTimeMillis())
                    ) || Objects2.areEqual(weeklyItem.price, weeklyItem.originPrice)
                ) {
                    val mainDispatcher = DefaultDispatchers.MAIN
                    val block = SubscribeActivityCoroutine2(activity, null)
                    this.label = 5
                    if (CoroutineLauncher.runIn(block, mainDispatcher, this) === suspended) {
                        return suspended
                    }
                    return unit
                } else {
                    val backgroundContext = Dispatchers.IO
                    // Otherwise the discount timer runs on the IO dispatcher rather than on the
                    // main dispatcher.
                    val block = SubscribeDiscountTimer(activity, weeklyItem)::invoke
                    this.label = 4
                    if (CoroutineLauncher.runIn(block, backgroundContext, this) === suspended) {
                        return suspended
                    }
                    return unit
                }
            }

            //Default flow
            // Reached when the first-day flow did not apply and no usable weekly item exists.
            val mainDispatcher = DefaultDispatchers.MAIN
            val block = SubscribeActivityCoroutine2(activity, null)
            this.label = 2
            if (CoroutineLauncher.runIn(block, mainDispatcher, this) === suspended) {
                return suspended
            }
            return unit
        }
        // Labels 1 to 5 all resume the same way: a failed child result is rethrown, and otherwise
        // the coroutine finishes with Unit. Any other label means resume was called without
        // invoke.
        if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3 && currentLabel != 4 && currentLabel != 5) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultHelpers.throwOnFailure(result)
        return unit
    }
}
