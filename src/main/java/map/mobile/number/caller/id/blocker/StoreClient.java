package map.mobile.number.caller.id.blocker;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The billing store: purchase entries and product details kept as text in the app's preferences
 * file (AppHelper.prefsName); product writes run on the IO dispatcher.
 */
public final class StoreClient {
    public LocatorApp app;
    /** When the store was set up (ms). */
    public long time;
    /** The API address the store was set up with. */
    public String endpoint;

    public String get2(String key) {
        return AppHelper.getStringPref(this.app, key, null);
    }

    public void put(String key, String value) {
        AppHelper.putStringPref(this.app, key, value);
    }

    public void remove(String key) {
        this.app.getSharedPreferences(AppHelper.prefsName, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /** The stored product of that id, or null when none was stored. */
    public Object fetchSuspend(String productId, ContinuationBase continuation) {
        String json = get2(productId);
        return json == null ? null : ProductInfo.fromJson(json);
    }

    /** Stores the product's details and its update time (PurchaseVerifyTask kind 1). */
    public Object storeSuspend(ProductInfo info, boolean completeCount, ContinuationBase continuation) {
        return CoroutineLauncher.withContext(new PurchaseVerifyTask(info, this, null, 1), kotlinx.coroutines.Dispatchers.getIO(), continuation);
    }

    /** The store's name and key, as the billing set-up gives them. */
    public String name;
    public String key;

    public void setup(String name, LocatorApp app, String key) {
        this.name = name;
        this.app = app;
        this.key = key;
    }

    /** What the store was set up with: its key as the app id. */
    public AppConfig2 getConfig() {
        AppConfig2 config = new AppConfig2();
        config.appId = this.key;
        return config;
    }

    public Object findById(String productId, ContinuationBase continuation) {
        return fetchSuspend(productId, continuation);
    }

    public Object markRecord(ProductInfo info, boolean completeCount, ContinuationBase continuation) {
        return storeSuspend(info, completeCount, continuation);
    }

    /** Stores the products of the given ProductDetails and returns them (PurchaseVerifyTask kind 0). */
    public Object saveDetails(java.util.List details, ContinuationBase continuation) {
        return CoroutineLauncher.withContext(new PurchaseVerifyTask(details, this, null, 0), kotlinx.coroutines.Dispatchers.getIO(), continuation);
    }

    /** A copy of every stored entry. */
    public Map snapshot() {
        return new HashMap(this.app.getSharedPreferences(AppHelper.prefsName, Context.MODE_PRIVATE).getAll());
    }
}
