/*
 * Reports a successful subscription to analytics when invoked, then returns Unit. The entrance
 * key, subscription item and discount flag are captured at construction, so the event can be sent
 * later through the Supplier2 interface. At most two key-value events are recorded per call:
 * "subscribe_success_entrance" for the screen the user came from, and "subscribe_success_option"
 * for the plan chosen.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

public final class SubscribeSuccessTracker implements Supplier2 {
    public final SubsVM viewModel;
    public final String entrance;
    public final SubsItem subsItem;
    public final boolean isDiscounted;

    public SubscribeSuccessTracker(SubsVM viewModel, String entrance, SubsItem subsItem, boolean isDiscounted) {
        this.viewModel = viewModel;
        this.entrance = entrance;
        this.subsItem = subsItem;
        this.isDiscounted = isDiscounted;
    }

    @Override
    public final Object invoke() {
        // Maps each entrance extra key to a shorter analytics value; for example,
        // "EXTRA_FROM_SETTING" becomes "settings_page". An unknown entrance logs no entrance event
        // and goes on to the plan event. A null entrance throws NullPointerException from the
        // string switch.
        switch (this.entrance) {
            case "EXTRA_FROM_STREET_VIEW":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "street_view_page");
                break;
            case "EXTRA_FROM_CALL_LOGS_SEARCH_RESULT":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "call_logs_search_result");
                break;
            case "EXTRA_FROM_NOT_FIRST_START_APP":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "not_first_start_app");
                break;
            case "EXTRA_FROM_NUMBER_LOCATOR_SEARCH_RESULT":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "number_locator_search_result");
                break;
            case "EXTRA_FROM_SETTING":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "settings_page");
                break;
            case "EXTRA_FROM_FIRST_START_APP":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "first_start_app");
                break;
            case "EXTRA_FROM_MAIN":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "main_page");
                break;
            case "EXTRA_FROM_DISCOUNT_DIALOG":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "discount_dialog");
                break;
            case "EXTRA_FROM_CONTACTS_SEARCH_RESULT":
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_entrance", "contacts_search_result");
                break;
            default:
                break;
        }
        SubsTypeEnum subsType = this.subsItem.getSubsType();
        // Weekly plans are split by isDiscounted into "week_discount" or "week". The discount flag
        // has no effect on monthly and trial plans.
        switch (subsType) {
            case WEEKLY:
                if (this.isDiscounted) {
                    AnalyticsHelper.trackKeyValueEvent("subscribe_success_option", "week_discount");
                } else {
                    AnalyticsHelper.trackKeyValueEvent("subscribe_success_option", "week");
                }
                break;
            case MONTHLY:
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_option", "month");
                break;
            case WEEK_TRIAL:
                AnalyticsHelper.trackKeyValueEvent("subscribe_success_option", "3days_free_trial");
                break;
            default:
                // Any other SubsTypeEnum constant throws here, after the entrance event has
                // already been logged.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
