/*
 * Handles two kinds of callback from the subscription trial screen, chosen by the mode given at
 * construction. Mode 0 receives a list of SubsItem, picks the first weekly trial item, stores it
 * on the activity and fills the trial price text, then posts a TrialPostRunnable to the root
 * layout. Any other mode receives a purchase outcome Boolean and, on success, shows a toast,
 * clears the pending purchase result and closes the activity. Both modes return the shared
 * UnitValue instance.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;

public final class TrialSubscriptionCallback implements ActionFunction {
    public final int mode;
    public final SubsTrialActivity activity;

    public TrialSubscriptionCallback(SubsTrialActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        UnitValue result = UnitValue.INSTANCE;
        SubsTrialActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                List items = (List) p1;
                int defaultFlag = SubsTrialActivity.DEFAULT_FLAG;
                // A null list throws; an empty list skips every UI update, so no runnable is
                // posted.
                Objects2.checkNotNull(items);
                if (!items.isEmpty()) {
                    Iterator iterator = items.iterator();
                    Object found;

                    // first weekly trial item, or null when there is none
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }

                        found = iterator.next();
                        if (((SubsItem) found).getSubsType() == SubsTypeEnum.WEEK_TRIAL) {
                            break;
                        }
                    }

                    SubsItem item = (SubsItem) found;
                    activity.subsItem = item;
                    // With no weekly trial item, the text falls back to fixed prices and the
                    // activity's subsItem stays null.
                    if (item == null) {
                        activity.getBinding().tvTrialPrice.setText(activity.getString(R.string._3_day_trial_for_s_then_s_week, "$0.99", "$9.99"));
                        activity.getBinding().rootLayout.post(new TrialPostRunnable(activity, 0));
                        break;
                    }

                    String text = item.getPrice();
                    // Both prices are formatted with the item's own currency code.
                    String price = PriceFormatter.format(item.getCurrencyCode(), text);
                    text = item.getOriginPrice();
                    String originPrice = PriceFormatter.format(item.getCurrencyCode(), text);
                    activity.getBinding().tvTrialPrice.setText(item.getSubsType() == SubsTypeEnum.WEEK_TRIAL
                            ? activity.getString(R.string._3_day_trial_for_s_then_s_week, price, originPrice)
                            : activity.getString(R.string.renews_at_week_cancel_anytime, originPrice));
                    activity.getBinding().rootLayout.post(new TrialPostRunnable(activity, 0));
                }
                break;
            }
            default: {
                Boolean success = (Boolean) p1;
                int defaultFlag = SubsTrialActivity.DEFAULT_FLAG;
                // Only a value equal to TRUE closes the screen; false or null leaves it open.
                if (Objects2.areEqual(success, Boolean.TRUE)) {
                    Toast.makeText(activity, R.string.subscribe_successfully, Toast.LENGTH_LONG).show();
                    // After this reset an observer sees null, which this branch ignores, so the
                    // success path does not repeat.
                    activity.getViewModel().purchaseResult.setValue(null);
                    activity.closeActivity(true);
                }
                break;
            }
        }

        return result;
    }
}
