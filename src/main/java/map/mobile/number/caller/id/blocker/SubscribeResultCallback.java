/*
 * Handles three kinds of value for a SubscribeActivity, with kind picking the handler. Kind 0
 * takes the week-discount flag, kind 1 a purchase result, and any other kind the list of
 * subscription items. Every branch updates the adapter and the pro or free state on the activity,
 * and returns Unit.INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.adapter.SubscribeItemAdapter;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

public final class SubscribeResultCallback implements ActionFunction {

    public final int kind;

    public final SubscribeActivity activity;

    public SubscribeResultCallback(SubscribeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        SubscribeActivity subscribeActivity = activity;
        switch (kind) {
            case 0:
                // Unboxing at the if below throws NullPointerException when p1 is null.
                Boolean weekDiscount = (Boolean) p1;
                // The page-type event is logged only while isSubscribed is false and type equals
                // EXTRA_TYPE_NORMAL. Setting the flag stops the event from repeating on later
                // calls.
                if (subscribeActivity.isSubscribed || !Objects2.areEqual(subscribeActivity.type, "EXTRA_TYPE_NORMAL")) {
                } else {
                    subscribeActivity.isSubscribed = true;
                    if (weekDiscount) {
                        AnalyticsHelper.trackKeyValueEvent("subscription_page_type", "week_discount");
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("subscription_page_type", "regular_price");
                    }
                }
                // Ad-free users get the pro state, and the adapter is left unchanged.
                if (AdConfig2.isAdFree()) {
                    subscribeActivity.showProState();
                } else {
                    subscribeActivity.getAdapter().showWeekDiscount = weekDiscount;
                    // Without a discount the selection moves to position 1 when there are at least
                    // two items. A single item or a null list leaves the selection unchanged.
                    if (!weekDiscount) {
                        List value = (List) subscribeActivity.getViewModel().subsItems.getValue();
                        if ((value != null ? value.size() : 0) > 1) {
                            subscribeActivity.getAdapter().selectedPosition = 1;
                        }
                    }
                    subscribeActivity.getAdapter().notifyDataSetChanged();
                    subscribeActivity.showFreeState(weekDiscount);
                }
                return Unit.INSTANCE;
            case 1:
                Boolean success = (Boolean) p1;
                // Comparing with TRUE means both null and false do nothing.
                if (Objects2.areEqual(success, Boolean.TRUE)) {
                    // -1 is Activity.RESULT_OK.
                    subscribeActivity.setResult(-1);
                    subscribeActivity.getViewModel().purchaseState.setValue(null);
                    // When showExitAdIfNeeded returns true, onPurchased and showProState are not
                    // called from here.
                    if (!subscribeActivity.showExitAdIfNeeded()) {
                        subscribeActivity.getViewModel().onPurchased(subscribeActivity);
                        subscribeActivity.showProState();
                    }
                }
                return Unit.INSTANCE;
            default:
                List list = (List) p1;
                Objects2.checkNotNull(list);
                // An empty list is ignored entirely: no discount load starts and the adapter keeps
                // its data.
                if (!((Collection) list).isEmpty()) {
                    SubsVM vm = subscribeActivity.getViewModel();
                    vm.getClass();
                    // Runs SubsDiscountLoader on Dispatchers.Default within viewModelScope, so it
                    // works off the main thread and is cancelled when the ViewModel is cleared.
                    CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(vm), Dispatchers.Default, null, new SubsDiscountLoader(subscribeActivity, vm, null), 2);
                    subscribeActivity.getAdapter().selectedPosition = 0;
                    Iterable iterable = (Iterable) list;
                    ArrayList filteredList = new ArrayList();
                    // Drops WEEK_TRIAL items before sorting. For example, [trial, monthly, yearly]
                    // becomes [monthly, yearly].
                    for (Object element : iterable) {
                        Object assigned;
                        Object copy = assigned = element;
                        if (((SubsItem) assigned).getSubsType() != SubsTypeEnum.WEEK_TRIAL) {
                            filteredList.add(copy);
                        }
                    }
                    ArrayList sortedList = ListUtils.toList((Collection) ListUtils.sortWith(filteredList, new MultiComparator(2)));
                    SubscribeItemAdapter adapter = subscribeActivity.getAdapter();
                    // The sorted copy replaces the adapter's data, and selection was reset to the
                    // first item above.
                    adapter.data = sortedList;
                    adapter.notifyDataSetChanged();
                    if (AdConfig2.isAdFree()) {
                        subscribeActivity.showProState();
                    } else {
                        // showFreeState receives true only when weekDiscountFlag holds TRUE; a
                        // null value counts as false.
                        subscribeActivity.showFreeState(Objects2.areEqual(subscribeActivity.getViewModel().weekDiscountFlag.getValue(), Boolean.TRUE));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
