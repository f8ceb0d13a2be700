/*
 * A coroutine body that posts one Boolean to the view model's discountData: true only when a
 * weekly item was given and AdConfig2.isDiscountActive accepts endTime. create copies the captured
 * values into a fresh instance for each start, and invoke runs that copy at once with Unit.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

/** Marks the weekly discount of the subscription page on or off: on while a weekly plan exists and its window is open. */
public final class DiscountApplyBlock extends SuspendLambdaBase implements BinaryOperation {
    public final long endTime;
    public final SubsItem weeklyItem;
    public final SubsVM subsVm;

    public DiscountApplyBlock(long endTime, SubsItem weeklyItem, SubsVM subsVm, Continuation2 completion) {
        super(2, completion);
        this.endTime = endTime;
        this.weeklyItem = weeklyItem;
        this.subsVm = subsVm;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new DiscountApplyBlock(endTime, weeklyItem, subsVm, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DiscountApplyBlock) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any value is posted.
        ResultKt.throwOnFailure(result);
        // A null weeklyItem short-circuits to false without consulting endTime.
        subsVm.discountData.postValue(weeklyItem != null && AdConfig2.isDiscountActive(endTime));
        return Unit.INSTANCE;
    }
}
