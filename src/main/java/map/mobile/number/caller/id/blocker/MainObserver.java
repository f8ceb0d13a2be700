/*
 * A LiveData observer with two behaviours chosen by type. Type 0 receives a list of ProductInfo
 * and turns each one into a SubsItem with base and offer plan, prices and currency taken from its
 * pricing map. It then orders the known products and hands the list to an ActionFunction, and a
 * null list yields an empty list. Other types receive menu events and, for a MenuItemEvent, log a
 * main_page_click event and open the matching screen from MainActivity, or start an account check
 * for the real-time locator. target holds the ActionFunction or the MainActivity and must match
 * the type, because it is cast without a check.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.Observer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import map.ly.mobile.number.caller.id.blocker.module.boost.BoosterActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;
import map.ly.mobile.number.caller.id.blocker.module.callerid.CallerIdActivity;
import map.ly.mobile.number.caller.id.blocker.module.callflash.CallFlashAlertActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.RingtoneActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.module.std.StdCodeActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsTypeEnum;

public final class MainObserver implements Observer {
   /**
    * Selects the branch in onChanged and decides how target is cast.
    */
   public final int type;
   public final Object target;

   public MainObserver(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   /**
    * Type 0 turns billing product details into subscription items for a ActionFunction. Any
    * other type handles main menu events on a MainActivity.
    */
   @Override
   public final void onChanged(Object it) {
      Object target = this.target;
      switch (this.type) {
         case 0: {
            List list = (List) it;
            ActionFunction callback = (ActionFunction) target;
            if (list != null) {
               ArrayList items = new ArrayList<>();
               for (ProductInfo skuDetails : (List<ProductInfo>) list) {
                  // Maps a key to a list of PricingDetail. The key becomes the plan id whenever a
                  // chosen price has no basePlanId.
                  Map extras = skuDetails.pricingMap;
                  // Initialised here because the null-map branch below sets every other value but
                  // this one, leaving the offer at 0.00.
                  String offerPrice = "0.00";
                  String basePlanId;
                  String basePrice;
                  String currencyCode;
                  String offerPlanId;
                  if (extras != null) {
                     basePrice = "0.00";
                     offerPrice = "0.00";
                     basePlanId = "";
                     offerPlanId = "";
                     currencyCode = "";
                     // Later entries overwrite earlier ones, so with several entries the last
                     // matching price wins. currencyCode is taken from the last price seen, of any
                     // recurrence mode.
                     for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                        String key = (String) entry.getKey();
                        List prices = (List) entry.getValue();
                        if (prices != null) {
                           for (PricingDetail price : (List<PricingDetail>) prices) {
                              currencyCode = price.currencyCode;
                              if (currencyCode == null) {
                                 currencyCode = "";
                              }
                              // Micros to units: 4990000 micros gives 4.99, formatted as "4.99".
                              // DecimalFormat uses the default locale's symbols, so the separator
                              // can differ from a dot.
                              float amount = price.priceAmountMicros / 1E06F;
                              String formatted = new DecimalFormat("0.00").format(amount);
                              // A mode-1 price counts as the base only when it is the only price
                              // in its entry; a mode-2 price counts as the offer in any entry.
                              // Example: an entry holding [mode 2 at 990000, mode 1 at 4990000]
                              // sets only the offer, "0.99", because the size is 2.
                              if (price.recurrenceMode == 1 && prices.size() == 1) {
                                 Objects2.checkNotNull(formatted);
                                 basePlanId = price.basePlanId;
                                 if (basePlanId == null) {
                                    basePlanId = key;
                                 }
                                 basePrice = formatted;
                              } else if (price.recurrenceMode == 2) {
                                 Objects2.checkNotNull(formatted);
                                 offerPlanId = price.basePlanId;
                                 if (offerPlanId == null) {
                                    offerPlanId = key;
                                 }
                                 offerPrice = formatted;
                              }
                           }
                        }
                     }
                  } else {
                     // No pricing map: empty ids and currency, base 0.00, and the offer keeps its
                     // initial 0.00.
                     basePlanId = "";
                     offerPlanId = "";
                     currencyCode = "";
                     basePrice = "0.00";
                  }
                  // Without a second phase the offer falls back to the base plan
                  if (Objects2.areEqual(offerPlanId, "")) {
                     // If neither phase was found, both ids stay empty and both prices stay 0.00.
                     offerPlanId = basePlanId;
                     offerPrice = basePrice;
                  }
                  // Only vip_a uses the offer plan as its selected plan; every other id selects
                  // the base plan.
                  String selectedPlanId = Objects2.areEqual(skuDetails.productId, "vip_a") ? offerPlanId : basePlanId;
                  String id = skuDetails.productId;
                  SubsTypeEnum subsType;
                  // vip_c maps to MONTHLY and vip_a to WEEK_TRIAL. Any other id, including null,
                  // maps to WEEKLY.
                  if (Objects2.areEqual(id, "vip_c")) {
                     subsType = SubsTypeEnum.MONTHLY;
                  } else if (Objects2.areEqual(id, "vip_a")) {
                     subsType = SubsTypeEnum.WEEK_TRIAL;
                  } else {
                     subsType = SubsTypeEnum.WEEKLY;
                  }
                  // A null product id is stored as an empty string.
                  SubsItem item = new SubsItem(id == null ? "" : id,
                          selectedPlanId,
                          offerPlanId,
                          currencyCode,
                          offerPrice,
                          basePrice,
                          subsType);
                  items.add(item);
               }

               // Order the plans as weekly, weekly trial, monthly
               ArrayList sorted = new ArrayList<>();
               // Only ids vip_b_2, vip_a and vip_c reach the result, each at most once, taking the
               // first match. Any other product is dropped. Example: items [vip_c, vip_b_2, x]
               // give [vip_b_2, vip_c].
               SubsItem weeklyItem = null;
               for (Object element : items) {
                  if (Objects2.areEqual(((SubsItem) element).getId(), "vip_b_2")) {
                     weeklyItem = (SubsItem) element;
                     break;
                  }
               }
               if (weeklyItem != null) {
                  sorted.add(weeklyItem);
               }
               SubsItem trialItem = null;
               for (Object element : items) {
                  if (Objects2.areEqual(((SubsItem) element).getId(), "vip_a")) {
                     trialItem = (SubsItem) element;
                     break;
                  }
               }
               if (trialItem != null) {
                  sorted.add(trialItem);
               }
               SubsItem monthlyItem = null;
               for (Object element : items) {
                  if (Objects2.areEqual(((SubsItem) element).getId(), "vip_c")) {
                     monthlyItem = (SubsItem) element;
                     break;
                  }
               }
               if (monthlyItem != null) {
                  sorted.add(monthlyItem);
               }
               callback.invoke(sorted);
               return;
            }

            // A null list still invokes the callback, with an empty list, so the receiver hears
            // back in both cases.
            callback.invoke(new ArrayList<>());
            return;
         }
         default: {
            // Events that are not a MenuItemEvent are ignored.
            AbstractHolder index = (AbstractHolder) it;
            MainActivity activity = (MainActivity) target;
            if (index instanceof MenuItemEvent) {
               // Dispatch is by the enum's ordinal, so reordering the enum constants changes which
               // screen each item opens. Ordinals above 10 do nothing.
               switch (((MenuItemEvent) index).type.ordinal()) {
                  case 0:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "locator");
                     activity.startActivityOnUiThread(LocatorActivity.class);
                     break;
                  case 1: {
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "real_time_locator");
                     // The real-time locator opens no screen here. Instead, an account check is
                     // subscribed on ServiceRegistry.REGISTRY, observed on
                     // CoordinateConverter.MAIN_THREAD, and errors go to ERROR_HANDLER.
                     AccountCheckTask task = new AccountCheckTask(activity);
                     CallbackSubscriber disposable = new SubscriberWrapper(task).subscribeOn(ServiceRegistry.REGISTRY).observeOn(CoordinateConverter.MAIN_THREAD).subscribeWithSubscriber(CoordinateConverter.ERROR_HANDLER);
                     // The subscription is kept in the activity's subscriptions rather than
                     // dropped, so it stays tied to the activity.
                     activity.subscriptions.add(disposable);
                     break;
                  }
                  case 2:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "contacts");
                     activity.startActivityOnUiThread(ContactActivity.class);
                     break;
                  case 3:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "call_log");
                     activity.startActivityOnUiThread(CallLogActivity.class);
                     break;
                  case 4:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "caller_id");
                     activity.startActivityOnUiThread(CallerIdActivity.class);
                     break;
                  case 5:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "call_blocker");
                     activity.startActivityOnUiThread(CallBlockerActivity.class);
                     break;
                  case 6:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "call_flash");
                     activity.startActivityOnUiThread(CallFlashAlertActivity.class);
                     break;
                  case 7:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "std_code");
                     activity.startActivityOnUiThread(StdCodeActivity.class);
                     break;
                  case 8:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "ringtone");
                     activity.startActivityOnUiThread(RingtoneActivity.class);
                     break;
                  case 9:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "booster");
                     activity.startActivityOnUiThread(BoosterActivity.class);
                     break;
                  case 10:
                     AnalyticsHelper.trackKeyValueEvent("main_page_click", "change_language");
                     activity.startActivityOnUiThread(LangSelectActivity.class);
                     break;
                  default:
                     break;
               }
            }
            return;
         }
      }

   }
}
