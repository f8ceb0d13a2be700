/*
 * Logs a purchase event through a Facebook app events logger, built once at class load from
 * LocatorApp.instance. logPurchase fills a Bundle with a fixed content id, the PurchaseType name
 * and an item count of one, then passes the amount, currency and bundle on. Failures never reach
 * the caller.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public abstract class FbPurchaseLogger {
    public static final com.facebook.appevents.l logger;

    static {
        LocatorApp locatorApp = LocatorApp.instance;
        Objects2.checkExpressionNotNull(locatorApp, "getInstance(...)");
        logger = new com.facebook.appevents.l(locatorApp);
    }

    public static void logPurchase(PurchaseType source, String currency, double price) {
        Objects2.checkParameterNotNull(currency, "currency");
        Object result;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_id", "AD");
            bundle.putString("fb_content_type", source.name());
            bundle.putString("fb_num_items", "1");
            com.facebook.appevents.l eventsLogger = logger;
            BigDecimal amount = new BigDecimal(price);
            Currency purchaseCurrency = Currency.getInstance(currency);
            // The call is skipped when CrashGuard reports the object or its class as blocked, and
            // a Throwable from the call goes to CrashGuard.handle. Errors before it, such as
            // Currency.getInstance rejecting an unknown code, become a failure result instead of
            // being thrown.
            com.facebook.appevents.m impl = eventsLogger.a;
            impl.getClass();
            if (!CrashGuard.isBlocked(impl)) {
                try {
                    if (!CrashGuard.isBlocked(com.facebook.appevents.m.class)) {
                        try {
                            impl.h(amount, purchaseCurrency, bundle, false, null);
                        } catch (Throwable e) {
                            CrashGuard.handle(com.facebook.appevents.m.class, e);
                        }
                    }
                } catch (Throwable e) {
                    CrashGuard.handle(impl, e);
                }
            }

            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        ResultKt.exceptionOf(result);
    }
}
