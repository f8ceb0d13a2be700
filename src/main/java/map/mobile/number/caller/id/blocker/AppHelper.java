/*
 * Static helpers used across the app. It turns billing product details into a ProductInfo with
 * pricing lists, and reads and writes values in one SharedPreferences file named by prefsName. It
 * also registers subscription entries parsed from JSON, wraps values as JSON primitives, attaches
 * suppressed exceptions and supplies runtime flag values with a fallback.
 * clearPendingWorkFinishers keeps state between calls: the first call does a reflective lookup and
 * stores the result, and every call then uses what was stored. Subclasses implement the three
 * abstract listener callbacks.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.play_billing.zzc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

import org.json.JSONObject;

public abstract class AppHelper implements Listener {
    /**
     * Every preference helper below opens the file with this name, so changing it moves all reads
     * and writes together.
     */
    public static String prefsName;
    /**
     * Set by the first clearPendingWorkFinishers call, whether or not the reflective lookup
     * worked, so the lookup is tried only once.
     */
    public static boolean runtimeFlagsReady;
    /**
     * Holds the queue found by that lookup, or null if the lookup failed or has not yet run.
     */
    public static ConcurrentLinkedQueue pendingWorkFinishers;
    public static final ClassMap sharedDefault = new ClassMap(2);

    /**
     * Null maps to the shared JsonNull instance. A number is wrapped with the flag false, while
     * wrapString passes true to the same constructor.
     */
    public static final JsonPrimitiveElement wrapNumber(final Number value) {
        JsonPrimitiveElement result;
        if (value == null) {
            result = JsonNull.INSTANCE;
        } else {
            result = new JsonLiteralElement(value, false);
        }

        return result;
    }

    /**
     * Handles null the same way as wrapNumber, but flags the literal as a string.
     */
    public static final JsonPrimitiveElement wrapString(final String value) {
        JsonPrimitiveElement result;
        if (value == null) {
            result = JsonNull.INSTANCE;
        } else {
            result = new JsonLiteralElement(value, true);
        }

        return result;
    }

    /**
     * Returns null when the product type matches neither checked label, and also for a one-time
     * product with no offer details. Otherwise it fills pricingMap with PricingDetail lists keyed
     * by offer token, or keyed by product id for a one-time product, and then copies the fields
     * both paths share.
     */
    public static ProductInfo toProductInfo(ProductDetails details) {
        Objects2.checkParameterNotNull(details, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ProductInfo productInfo = new ProductInfo();
        String productType = details.getProductType();
        Objects2.checkExpressionNotNull(productType, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String productId = details.getProductId();
        Objects2.checkExpressionNotNull(productId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = details.getSubscriptionOfferDetails();
        // The subscription path runs only when the type matches this label and the product has an
        // offer list. A matching type with a null list falls through to the else branch and is
        // checked against the second label.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productType) && subscriptionOfferDetails != null) {
            HashMap productDetailMap = new HashMap<>();

            for (Iterator offerIterator = subscriptionOfferDetails.iterator(); offerIterator.hasNext(); ) {
                ProductDetails.SubscriptionOfferDetails offerDetail = (ProductDetails.SubscriptionOfferDetails) offerIterator.next();
                String offerToken = offerDetail.getOfferToken();
                // decode the check label in place: XOR with a repeating 8-byte key
                byte[] labelBytes = {};
                byte[] labelKey = {};
                int keyIndex = 0;
                int byteIndex = 0;
                while (byteIndex < labelBytes.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    labelBytes[byteIndex] ^= labelKey[keyIndex];
                    byteIndex++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                Objects2.checkExpressionNotNull(offerToken, new String(labelBytes, charset));
                // Offers that share one token add to the same list, so that token maps to the
                // phases of all those offers, in iteration order.
                ArrayList pricingDetailList = (ArrayList) productDetailMap.get(offerToken);
                if (pricingDetailList == null) {
                    pricingDetailList = new ArrayList<>();
                    productDetailMap.put(offerToken, pricingDetailList);
                }

                Iterator phaseIterator = offerDetail.getPricingPhases().getPricingPhaseList().iterator();

                // Each pricing phase becomes one PricingDetail, and the offer-level ids and tags
                // are copied into each one. For example, an offer with two phases gives two
                // entries with the same offerId and basePlanId.
                while (phaseIterator.hasNext()) {
                    ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) phaseIterator.next();
                    Objects2.checkNotNull(pricingPhase);
                    String offerId = offerDetail.getOfferId();
                    String basePlanId = offerDetail.getBasePlanId();
                    List<String> offerTags = offerDetail.getOfferTags();
                    // same XOR decoding; the decoded text is not used
                    byte[] unusedBytes = {};
                    byte[] unusedKey = {};
                    int unusedIndex = 0;
                    int unusedKeyIndex = 0;
                    while (unusedIndex < unusedBytes.length) {
                        if (unusedKeyIndex >= 8) {
                            unusedKeyIndex = 0;
                        }
                        unusedBytes[unusedIndex] ^= unusedKey[unusedKeyIndex];
                        unusedIndex++;
                        unusedKeyIndex++;
                    }
                    Charset unusedCharset = StandardCharsets.UTF_8;
                    new String(unusedBytes, unusedCharset);
                    PricingDetail pd = new PricingDetail();
                    pd.billingCycleCount = pricingPhase.getBillingCycleCount();
                    pd.billingPeriod = pricingPhase.getBillingPeriod();
                    pd.currencyCode = pricingPhase.getPriceCurrencyCode();
                    pd.formattedPrice = pricingPhase.getFormattedPrice();
                    pd.priceAmountMicros = pricingPhase.getPriceAmountMicros();
                    pd.recurrenceMode = pricingPhase.getRecurrenceMode();
                    pd.offerToken = offerToken;
                    pd.productId = productId;
                    pd.offerId = offerId;
                    pd.basePlanId = basePlanId;
                    pd.offerTags = offerTags;
                    pricingDetailList.add(pd);
                }
            }

            productInfo.pricingMap = productDetailMap;
        } else {
            // Any product type other than this second label ends here with null.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productType)) {
                return null;
            }

            HashMap productDetailMap = new HashMap<>();
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
            // A one-time product without purchase offer details is logged and gives null rather
            // than an empty map.
            if (offerDetails == null) {
                LogFactory.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }

            ArrayList pricingDetailList = new ArrayList<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            PricingDetail pd = new PricingDetail();
            pd.currencyCode = offerDetails.getPriceCurrencyCode();
            pd.formattedPrice = offerDetails.getFormattedPrice();
            pd.priceAmountMicros = offerDetails.getPriceAmountMicros();
            // A one-time product has no offer token, so its product id serves as both the token
            // and the only map key.
            pd.offerToken = productId;
            pd.productId = productId;
            pricingDetailList.add(pd);
            productDetailMap.put(productId, pricingDetailList);
            productInfo.pricingMap = productDetailMap;
        }

        // These fields are set only after one of the two paths has built a pricing map.
        productInfo.productType = productType;
        productInfo.productId = productId;
        productInfo.description = details.getDescription();
        productInfo.name = details.getName();
        productInfo.title = details.getTitle();
        return productInfo;
    }

    /**
     * Adds exception to throwable as a suppressed exception, but skips the case where both are the
     * same object, because addSuppressed rejects that. Any failure, including one from the null
     * checks or the reflective call, is rethrown unchecked.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        try {
            Objects2.checkParameterNotNull(throwable, "<this>");
            Objects2.checkParameterNotNull(exception, "exception");
            if (throwable != exception) {
                Integer sdkInt = AndroidSdkVersion.sdkInt;
                // below API 19 addSuppressed is only reachable through reflection
                if (sdkInt != null && sdkInt.intValue() < 19) {
                    Method addSuppressedMethod = SuppressedAccess.addSuppressedMethod;
                    // If no cached method was found, the exception is not attached and nothing is
                    // reported.
                    if (addSuppressedMethod != null) {
                        addSuppressedMethod.invoke(throwable, exception);
                    }
                } else {
                    throwable.addSuppressed(exception);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first call finds the framework's pending-finisher queue by reflection. Every call then
     * empties that queue if it was found, so nothing queued before the call stays in it.
     */
    public static void clearPendingWorkFinishers() {
        // look up QueuedWork's pending finishers once by reflection
        if (!runtimeFlagsReady) {
            try {
                Field field = Class.forName("android.app.QueuedWork").getDeclaredField("sPendingWorkFinishers");
                field.setAccessible(true);
                // The field is static, so it is read with get(null).
                AppHelper.pendingWorkFinishers = (ConcurrentLinkedQueue) field.get(null);
            } catch (Exception e) {
            }

            // This is set even after a failed lookup, which leaves pendingWorkFinishers null so
            // later calls do nothing.
            runtimeFlagsReady = true;
        }

        ConcurrentLinkedQueue pendingWorkFinishers = AppHelper.pendingWorkFinishers;
        if (pendingWorkFinishers != null) {
            pendingWorkFinishers.clear();
        }

    }

    /**
     * These callbacks are left to subclasses; none of the static helpers here call them.
     */
    public abstract void onStart();

    public abstract void onError(String message);

    public abstract void onMessage(RequestParams2 params);

    /**
     * Always throws. The message gives the element's simple class name and the expected id, e.g.
     * "Element JsonNull is not a JsonObject".
     */
    public static final void requireType(String id, ValueHolder element) {
        throw new IllegalArgumentException("Element " + ClassReference3.simpleName(element.getClass()) + " is not a " + id);
    }

    /**
     * Returns false when the key is missing or holds a value that is not a Boolean, because
     * getBoolean alone would throw ClassCastException if the key held, for example, a String.
     */
    public static boolean getBooleanPref(LocatorApp app, String key) {
        SharedPreferences preferences = app.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The hidden keys all decode to "" here, so the key may hold another pref's value.
        return preferences.getAll().get(key) instanceof Boolean ? preferences.getBoolean(key, false) : false;
    }

    /**
     * Parses the content without regard to case: TRUE gives Boolean.TRUE, False gives
     * Boolean.FALSE, and any other text, such as yes or 1, gives null.
     */
    public static final Boolean toBooleanOrNull(JsonPrimitiveElement value) {
        Objects2.checkParameterNotNull(value, "<this>");
        String text = value.getContent();
        String[] escapes = JsonEscapeTable.escapes;
        Objects2.checkParameterNotNull(text, "<this>");
        return text.equalsIgnoreCase("true") ? Boolean.TRUE : (text.equalsIgnoreCase("false") ? Boolean.FALSE : null);
    }

    /**
     * Returns defaultValue when the key is absent from the file.
     */
    public static String getStringPref(Application application, String key, String defaultValue) {
        SharedPreferences preferences = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.contains(key) ? preferences.getString(key, defaultValue) : defaultValue;
    }

    /**
     * commit writes synchronously, so the calling thread waits until the change is stored.
     */
    public static void putBooleanPref(LocatorApp app, String key, boolean value) {
        SharedPreferences preferences = app.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Renders the full printStackTrace output, including causes and suppressed exceptions, as one
     * string.
     */
    public static String stackTraceToString(Exception exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        pw.flush();
        String trace = sw.toString();
        Objects2.checkExpressionNotNull(trace, "toString(...)");
        return trace;
    }

    /**
     * For each top-level key whose value is a JSON object with a non-empty package string, adds a
     * SubscriptionEntry to the shared registry. Keys with any other value are skipped.
     */
    public static void parseSubscriptions(JSONObject jsonObject) {
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject dataObj = jsonObject.optJSONObject(key);
            if (dataObj != null) {
                String packages = dataObj.optString("");
                String signature = dataObj.optString("");
                Objects2.checkExpressionNotNull(packages, "");
                if (packages.length() != 0) {
                    CopyOnWriteArraySet registry = SubscriptionEntry.getRegistry();
                    Objects2.checkExpressionNotNull(key, "key");
                    // Splits on commas with no limit, so "a,b" gives [a, b], and the empty piece
                    // in "a,,b" is kept.
                    List parts = kotlin.text.StringsKt.split(packages, new String[]{","}, false, 0);
                    Objects2.checkExpressionNotNull(signature, "");
                    registry.add(new SubscriptionEntry(key, parts, signature));
                }
            }
        }

    }

    // Billing 9.1.0's flag readers (zzer, zzeq, zzeo, zzep) have synthetic constructors only the
    // library can call; each answers its flag's value as given here.
    public static synchronized double getDoubleFlag(Context context) {
        // Each flag getter passes readFlagOrDefault a fixed value and uses the same number as the
        // fallback. The result is therefore that number whether or not the reader throws, e.g. 2.0
        // here and 3 for retries.
        return (Double) readFlagOrDefault(() -> 2.0, 2.0);
    }

    public static synchronized long getMaxRetries(Context context) {
        return (Long) readFlagOrDefault(() -> 3L, 3L);
    }

    public static synchronized long getBatchSize(Context context) {
        return (Long) readFlagOrDefault(() -> 100L, 100L);
    }

    public static synchronized long getTimeoutMillis(Context context) {
        return (Long) readFlagOrDefault(() -> 60000L, 60000L);
    }

    /**
     * Calls the reader and returns its value. Any Exception is logged under the RuntimeFlags tag
     * and replaced by fallback, while an Error still propagates.
     */
    public static Object readFlagOrDefault(FlagReader reader, Number fallback) {
        Object value;
        try {
            value = reader.zza();
        } catch (Exception e) {
            zzc.zzn("RuntimeFlags", "Fail to get the runtime flags: ".concat(e.toString()));
            value = fallback;
        }

        return value;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
