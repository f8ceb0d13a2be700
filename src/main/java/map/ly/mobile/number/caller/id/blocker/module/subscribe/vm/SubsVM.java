package map.ly.mobile.number.caller.id.blocker.module.subscribe.vm;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.entity.SubsItem;
import map.mobile.number.caller.id.blocker.ActivityActionCoroutine;
import map.mobile.number.caller.id.blocker.AdConfig2;
import map.mobile.number.caller.id.blocker.BillingManager2;
import map.mobile.number.caller.id.blocker.BillingRefreshBlock;
import map.mobile.number.caller.id.blocker.ConnectivityPurchaseHandler;
import map.mobile.number.caller.id.blocker.CoroutineLauncher;
import map.mobile.number.caller.id.blocker.Dispatchers;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SubsProductsLoader;
import map.mobile.number.caller.id.blocker.SharedState;
import map.mobile.number.caller.id.blocker.SubscribeSuccessTracker;

/**
 * View model of the subscription pages: the billing products, the plans made from them, the
 * discount window, the VIP state and purchase results. Purchases go through the billing manager.
 */
public final class SubsVM extends ViewModel {
    /** Product details from billing (or its saved copy). */
    public final MutableLiveData<List> allProductListData = new MutableLiveData<>();
    /** The plans shown: weekly, weekly trial, monthly (the names are the same stream). */
    public final MutableLiveData<List<SubsItem>> subsItems = new MutableLiveData<>();
    public final MutableLiveData<List<SubsItem>> subsItemsData = subsItems;
    public final MutableLiveData<List<SubsItem>> subsData = subsItems;
    /** True while the weekly discount window is open. */
    public final MutableLiveData<Boolean> discountData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> discountActive = discountData;
    public final MutableLiveData<Boolean> weekDiscountFlag = discountData;
    /** The VIP state. */
    public final MutableLiveData<Boolean> subsStatusData = AdConfig2.vipStatus;
    /** Emits true when a purchase completed. */
    public final MutableLiveData<Boolean> purchaseSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> purchaseResultData = purchaseSuccess;
    public final MutableLiveData<Boolean> purchaseResult = purchaseSuccess;
    public final MutableLiveData<Boolean> purchaseData = purchaseSuccess;
    public final MutableLiveData<Boolean> purchaseState = purchaseSuccess;

    /** Loads the products and the discount window for a page. */
    public final void queryProducts(BaseActivity activity) {
        long end = activity.getSharedPreferences(activity.getPackageName() + ".billing", Context.MODE_PRIVATE)
                .getLong("PREF_SUBS_DISCOUNT_END_TIME", 0L);
        discountData.setValue(AdConfig2.isDiscountActive(end));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SubsProductsLoader(this, activity, null), 3);
    }

    public final void init(BaseActivity activity) {
        queryProducts(activity);
    }

    public final void getSubs(BaseActivity activity) {
        queryProducts(activity);
    }

    /** Restores purchases: the billing manager re-reads the account's purchases, as its purchase handler does. */
    public final void restore(BaseActivity activity) {
        BillingManager2 manager = SharedState.shared;
        CoroutineLauncher.launch(manager, Dispatchers.context.plus(manager.getScope()), null, new BillingRefreshBlock(manager, null, 0), 2);
    }

    /** Starts the billing purchase of a plan; source is the page's EXTRA_FROM for analytics. */
    public final void subscribe(BaseActivity activity, SubsItem item, boolean discount, String source) {
        if (item == null) {
            return;
        }
        String offerToken = discount && item.getDiscountToken().length() > 0 ? item.getDiscountToken() : item.getToken();
        ConnectivityPurchaseHandler handler = new ConnectivityPurchaseHandler(
                new SubscribeSuccessTracker(this, source, item, discount), this, item, discount, activity);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null,
                new ActivityActionCoroutine(activity, item.getId(), offerToken, 1, handler, null), 3);
    }

    /** Tells the user a purchase went through, as the trial and retention pages do. */
    public final void onPurchased(BaseActivity activity) {
        Toast.makeText(activity, R.string.subscribe_successfully, Toast.LENGTH_LONG).show();
    }

    public final void purchase(BaseActivity activity, SubsItem item, boolean discount, String source) {
        subscribe(activity, item, discount, source);
    }
}
