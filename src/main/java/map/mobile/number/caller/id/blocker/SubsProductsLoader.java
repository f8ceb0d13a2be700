/*
 * Coroutine body that makes sure the subscription view model holds a product list and then calls
 * AdConfig2.execute with an AdObserverFactory for the same activity and view model. When the view
 * model's current list is null or empty, it reads JSON saved in the billing shared preferences,
 * decodes it with Gson, and posts either that list or AdConfig2.EMPTY_PRODUCTS. A list that is
 * already present and non-empty is left as it is.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.subscribe.vm.SubsVM;

public final class SubsProductsLoader extends SuspendLambdaBase implements BinaryOperation {
    public final BaseActivity activity;
    public final SubsVM vm;

    public SubsProductsLoader(SubsVM subsVM, BaseActivity baseActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.vm = subsVM;
        this.activity = baseActivity;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new SubsProductsLoader(this.vm, this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh loader bound to the given continuation and runs it at once with
        // Unit.INSTANCE as the resumed value.
        return ((SubsProductsLoader)this.create((CoroutineScoped)object, (Continuation2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        String string2;
        CoroutineResults.throwOnFailure(object);
        object = this.vm.allProductListData.getValue();
        SubsVM subsVM = this.vm;
        BaseActivity baseActivity = this.activity;
        if (object == null || ((Collection)object).isEmpty()) {
            object = baseActivity.getSharedPreferences(FlowUtils.getBillingPrefsName(baseActivity), Context.MODE_PRIVATE);
            // A missing key reads as the empty string, so an absent key, an empty value and the
            // literal text null all end as EMPTY_PRODUCTS, and only other text reaches Gson.
            string2 = ((SharedPreferences)object).contains("PREF_SAVE_SUBS_PRODUCTS") ? ((SharedPreferences)object).getString("PREF_SAVE_SUBS_PRODUCTS", "") : "";
            if (string2 != null) {
                if (string2.length() == 0) {
                    subsVM.allProductListData.postValue(AdConfig2.EMPTY_PRODUCTS);
                } else if (!string2.equals("null")) {
                    try {
                        Type type = new SubsProductsTypeToken().getType();
                        Gson gson = new Gson();
                        subsVM.allProductListData.postValue((List)gson.fromJson(string2, type));
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        subsVM.allProductListData.postValue(AdConfig2.EMPTY_PRODUCTS);
                    }
                } else {
                    subsVM.allProductListData.postValue(AdConfig2.EMPTY_PRODUCTS);
                }
            } else {
                subsVM.allProductListData.postValue(AdConfig2.EMPTY_PRODUCTS);
            }
        }
        // Runs on every path, whether or not the cache was read.
        AdConfig2.execute(baseActivity, new AdObserverFactory(5, baseActivity, this.vm));
        return Unit.INSTANCE;
    }
}
