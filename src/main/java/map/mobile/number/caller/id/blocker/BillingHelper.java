/*
 * Holds several small helpers in one class, with an int type field that picks the branch taken in
 * build and toString. The main path is a reflective bridge to the billing client library: create
 * looks up its classes and methods by name, builds a client with a proxy purchase listener, and
 * stores the result in BillingClientWrapper.instance. getOrCreate and the three map getters later
 * read that shared state. isSensitiveView and isCreditCard classify text fields by input type,
 * Luhn checksum and e-mail pattern. Almost every access is guarded by CrashGuard: when it flags a
 * key the work is skipped, and any Throwable is handed to it and turned into null or false.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.model.GlideUrl;

import java.util.concurrent.ConcurrentHashMap;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

public final class BillingHelper implements StartPolicy, ModelLoaderFactory, ComponentMarker {
    /**
     * Three shared instances with type 0, 1 and 2; isSensitiveView uses INSTANCE_PLAIN as its
     * CrashGuard key.
     */
    public static final BillingHelper INSTANCE_PLAIN = new BillingHelper(0);
    public static final BillingHelper INSTANCE_STREET = new BillingHelper(1);
    public static final BillingHelper INSTANCE_PREMIUM = new BillingHelper(2);
    /**
     * Chooses the branch in build and toString; it is set once in the constructor and never
     * changes.
     */
    public final int type;

    public BillingHelper(int i) {
        this.type = i;
    }

    @Override
    public Decoder build(MultiModelLoaderFactory registry) {
        // Type 4 gets a DataLoaderWrapper over DataHandler(4). Every other type, including the
        // three shared instances, wraps the registry's GlideUrl-to-InputStream loader in a
        // UrlStreamLoader.
        switch (type) {
            case 4:
                return new DataLoaderWrapper(new DataHandler(4), 0);
            default:
                return new UrlStreamLoader(registry.build(GlideUrl.class, InputStream.class));
        }
    }

    /**
     * Multiplies all elements in int arithmetic, so a product too large for an int wraps without
     * error, and an empty array throws instead of yielding 1. Example {2, 3, 4}: result starts at
     * 2, then 2*3 = 6, then 6*4 = 24.
     */
    public static final int product(int[] values) {
        if (values.length == 0) {
            throw new UnsupportedOperationException("Empty array can't be reduced.");
        }
        int result = values[0];
        int index = 1;
        // Walks index from 1 up to the progression's last bound; values[0] already seeded result,
        // so it is not multiplied twice.
        NumberProgression progression = new SteppedProgression(1, values.length - 1, 1);
        int step = progression.step;
        int last = progression.last;
        // For a one-element array the range starts above its bound, so the loop is skipped and
        // values[0] is returned as is.
        boolean hasNext = step > 0 ? 1 <= last : 1 >= last;
        if (!hasNext) {
            index = last;
        }
        while (hasNext) {
            int next;
            // On the last index the loop clears hasNext, multiplies that final element once more
            // and then exits.
            if (index == last) {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                hasNext = false;
                next = index;
            } else {
                next = index + step;
            }
            result *= values[index];
            index = next;
        }
        return result;
    }

    /**
     * Returns null when the params wrapper, any class, any method or any builder step is
     * unavailable. Reflection and build failures also call BillingClientWrapper.reportUnavailable
     * first, while a null params wrapper returns without that call.
     */
    public static BillingClientWrapper create(Context context) {
        SkuDetailsParamsWrapper paramsWrapper;
        // Under LOCK only one thread at a time reads the cached params wrapper or creates a new
        // one.
        synchronized (SkuDetailsParamsWrapper.LOCK) {
            SkuDetailsParamsWrapper current;
            if (!CrashGuard.isCrashing(SkuDetailsParamsWrapper.class)) {
                try {
                    current = SkuDetailsParamsWrapper.instance;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(SkuDetailsParamsWrapper.class, th);
                    current = null;
                }
            } else {
                current = null;
            }
            paramsWrapper = current == null ? SkuDetailsParamsWrapper.create() : current;
        }
        if (paramsWrapper == null) {
            return null;
        }
        Class<?> billingClientClass = CoordinateConverter.findClass("com.android.billingclient.api.BillingClient");
        Class<?> purchaseClass = CoordinateConverter.findClass("com.android.billingclient.api.Purchase");
        Class<?> purchasesResultClass = CoordinateConverter.findClass("com.android.billingclient.api.Purchase$PurchasesResult");
        Class<?> skuDetailsClass = CoordinateConverter.findClass("com.android.billingclient.api.SkuDetails");
        Class<?> historyRecordClass = CoordinateConverter.findClass("com.android.billingclient.api.PurchaseHistoryRecord");
        Class<?> skuDetailsListenerClass = CoordinateConverter.findClass("com.android.billingclient.api.SkuDetailsResponseListener");
        Class<?> historyListenerClass = CoordinateConverter.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        // All seven classes are required; if any lookup fails, no method lookup or client build is
        // attempted.
        if (billingClientClass == null || purchasesResultClass == null || purchaseClass == null || skuDetailsClass == null || skuDetailsListenerClass == null || historyRecordClass == null || historyListenerClass == null) {
            BillingClientWrapper.reportUnavailable();
            return null;
        }
        Method queryPurchases = CoordinateConverter.findMethod(billingClientClass, "queryPurchases", String.class);
        Method getPurchasesList = CoordinateConverter.findMethod(purchasesResultClass, "getPurchasesList");
        Method purchaseJson = CoordinateConverter.findMethod(purchaseClass, "getOriginalJson");
        Method skuDetailsJson = CoordinateConverter.findMethod(skuDetailsClass, "getOriginalJson");
        Method historyRecordJson = CoordinateConverter.findMethod(historyRecordClass, "getOriginalJson");
        Class<?> paramsClass;
        // The params class read from the wrapper becomes the first parameter type used to find
        // querySkuDetailsAsync.
        if (!CrashGuard.isCrashing(paramsWrapper)) {
            try {
                paramsClass = paramsWrapper.paramsClass;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(paramsWrapper, th);
                paramsClass = null;
            }
        } else {
            paramsClass = null;
        }
        Method querySkuDetailsAsync = CoordinateConverter.findMethod(billingClientClass, "querySkuDetailsAsync", paramsClass, skuDetailsListenerClass);
        Method queryPurchaseHistoryAsync = CoordinateConverter.findMethod(billingClientClass, "queryPurchaseHistoryAsync", String.class, historyListenerClass);
        // Every method is required before a client is built, so a library without one of these
        // signatures is reported as unavailable.
        if (queryPurchases == null || getPurchasesList == null || purchaseJson == null || skuDetailsJson == null || historyRecordJson == null || querySkuDetailsAsync == null || queryPurchaseHistoryAsync == null) {
            BillingClientWrapper.reportUnavailable();
            return null;
        }
        Class<?> builderClass = CoordinateConverter.findClass("com.android.billingclient.api.BillingClient$Builder");
        Class<?> listenerClass = CoordinateConverter.findClass("com.android.billingclient.api.PurchasesUpdatedListener");
        Object billingClient = null;
        if (builderClass != null && listenerClass != null) {
            Method newBuilder = CoordinateConverter.findMethod(billingClientClass, "newBuilder", Context.class);
            Method enablePendingPurchases = CoordinateConverter.findMethod(builderClass, "enablePendingPurchases");
            Method setListener = CoordinateConverter.findMethod(builderClass, "setListener", listenerClass);
            Method build = CoordinateConverter.findMethod(builderClass, "build");
            if (newBuilder != null && enablePendingPurchases != null && setListener != null && build != null) {
                // The builder chain runs in the order newBuilder(context), called statically with
                // a null receiver, then setListener, enablePendingPurchases and build. Each result
                // feeds the next step, and a null anywhere leaves billingClient null.
                Object builder = CoordinateConverter.invokeMethod(billingClientClass, newBuilder, null, context);
                if (builder != null) {
                    // The listener is a dynamic proxy implementing the library's
                    // PurchasesUpdatedListener interface, so every callback on it is routed to
                    // ProxyInvocationHandler(0).
                    Object builderWithListener = CoordinateConverter.invokeMethod(builderClass, setListener, builder, Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ProxyInvocationHandler(0)));
                    if (builderWithListener != null) {
                        Object pendingBuilder = CoordinateConverter.invokeMethod(builderClass, enablePendingPurchases, builderWithListener);
                        billingClient = pendingBuilder == null ? null : CoordinateConverter.invokeMethod(builderClass, build, pendingBuilder);
                    }
                }
            }
        }
        if (billingClient == null) {
            BillingClientWrapper.reportUnavailable();
            return null;
        }
        // Bundles the live client with the resolved classes, methods and params wrapper so later
        // queries need no further lookups.
        BillingClientWrapper wrapper = new BillingClientWrapper(billingClient, billingClientClass, skuDetailsClass, historyRecordClass, skuDetailsListenerClass, historyListenerClass, skuDetailsJson, historyRecordJson, querySkuDetailsAsync, queryPurchaseHistoryAsync, paramsWrapper);
        if (!CrashGuard.isCrashing(BillingClientWrapper.class)) {
            try {
                // Publishes the wrapper as the shared instance. The value returned is read back
                // from that field rather than the local, and null comes back if CrashGuard has
                // flagged the class by then.
                BillingClientWrapper.instance = wrapper;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(BillingClientWrapper.class, th);
            }
        }
        if (CrashGuard.isCrashing(BillingClientWrapper.class)) {
            return null;
        }
        try {
            return BillingClientWrapper.instance;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(BillingClientWrapper.class, th);
            return null;
        }
    }

    /**
     * Returns the shared map held by BillingClientWrapper, or null when CrashGuard flags that
     * class or the read throws; the two getters below follow the same pattern for their maps.
     */
    public static ConcurrentHashMap getPurchaseHistoryMap() {
        if (CrashGuard.isCrashing(BillingClientWrapper.class)) {
            return null;
        }
        try {
            return BillingClientWrapper.purchaseHistoryMap;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(BillingClientWrapper.class, th);
            return null;
        }
    }

    public static ConcurrentHashMap getSkuDetailsMap() {
        if (CrashGuard.isCrashing(BillingClientWrapper.class)) {
            return null;
        }
        try {
            return BillingClientWrapper.skuDetailsMap;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(BillingClientWrapper.class, th);
            return null;
        }
    }

    public static ConcurrentHashMap getPurchaseDetailsMap() {
        if (CrashGuard.isCrashing(BillingClientWrapper.class)) {
            return null;
        }
        try {
            return BillingClientWrapper.purchaseDetailsMap;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(BillingClientWrapper.class, th);
            return null;
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, a null first argument equals only null, and
        // otherwise first.equals(second) decides.
        return first == second || first != null && first.equals(second);
    }

    @Override
    public void c() {
    }

    /**
     * Returns true for a TextView that looks like it holds a password, card number, person name,
     * postal address, phone number or e-mail address. Any other view, or any Throwable, gives
     * false.
     */
    public static final boolean isSensitiveView(View view) {
        if (CrashGuard.isCrashing(BillingHelper.class)) {
            return false;
        }
        try {
            if (!(view instanceof TextView)) {
                return false;
            }
            // Every check below uses INSTANCE_PLAIN as its CrashGuard key, so once that key is
            // flagged each check yields false.
            BillingHelper billingHelper = INSTANCE_PLAIN;
            TextView textView = (TextView) view;
            boolean matches;
            // password input
            if (CrashGuard.isCrashing(billingHelper)) {
                matches = false;
            } else {
                try {
                    // Input types are compared for exact equality with the whole getInputType
                    // value. The transformation-method test also catches fields masked by
                    // PasswordTransformationMethod whatever their input type.
                    matches = textView.getInputType() == 128 || textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(billingHelper, th);
                    matches = false;
                }
            }
            // Checks run in this order and stop at the first match; the card test runs only when
            // the password test fails.
            if (matches || billingHelper.isCreditCard(textView)) {
                return true;
            }
            // person name input
            if (CrashGuard.isCrashing(billingHelper)) {
                matches = false;
            } else {
                try {
                    matches = textView.getInputType() == 96;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(billingHelper, th);
                    matches = false;
                }
            }
            if (matches) {
                return true;
            }
            // postal address input
            if (CrashGuard.isCrashing(billingHelper)) {
                matches = false;
            } else {
                try {
                    matches = textView.getInputType() == 112;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(billingHelper, th);
                    matches = false;
                }
            }
            if (matches) {
                return true;
            }
            // phone input
            if (CrashGuard.isCrashing(billingHelper)) {
                matches = false;
            } else {
                try {
                    matches = textView.getInputType() == 3;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(billingHelper, th);
                    matches = false;
                }
            }
            if (matches) {
                return true;
            }
            // e-mail input or text that looks like an e-mail address
            if (CrashGuard.isCrashing(billingHelper)) {
                matches = false;
            } else {
                try {
                    if (textView.getInputType() == 32) {
                        matches = true;
                    } else {
                        // Otherwise the field's current text decides: null or empty text never
                        // matches, and any other text must match Patterns.EMAIL_ADDRESS as a
                        // whole.
                        String text = TextUtils2.getText(textView);
                        if (text != null && text.length() != 0) {
                            matches = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                        } else {
                            matches = false;
                        }
                    }
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(billingHelper, th);
                    matches = false;
                }
            }
            return matches;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(BillingHelper.class, th);
            return false;
        }
    }

    /**
     * Synchronized on this BillingHelper, so callers sharing one instance don't run create at the
     * same time. Returns the cached wrapper if present, otherwise the result of create, which may
     * be null.
     */
    public synchronized BillingClientWrapper getOrCreate(Context context) {
        BillingClientWrapper wrapper = null;
        if (!CrashGuard.isCrashing(BillingClientWrapper.class)) {
            try {
                wrapper = BillingClientWrapper.instance;
            } catch (Throwable th) {
                CrashGuard.handleThrowable(BillingClientWrapper.class, th);
            }
        }
        return wrapper == null ? create(context) : wrapper;
    }

    // Luhn check on the digits of the text, ignoring whitespace
    public boolean isCreditCard(TextView textView) {
        if (CrashGuard.isCrashing(this)) {
            return false;
        }
        try {
            String text = TextUtils2.getText(textView);
            // All whitespace is stripped first, so a grouped entry like 4111 1111 1111 1111 is
            // checked as 16 digits; only 12 to 19 characters pass the length gate.
            Pattern compile = Pattern.compile("\\s");
            String replace = compile.matcher(text).replaceAll("");
            int length = replace.length();
            if (length < 12 || length > 19) {
                return false;
            }
            boolean doubleDigit = false;
            int sum = 0;
            // Scans right to left, doubling every second digit, starting with the one left of the
            // last. Example 4111111111111111: eight undoubled 1s give 8, seven doubled 1s give 14
            // and the leading 4 doubled gives 8, for a total of 30, which divides by 10, so the
            // result is true.
            for (int index = length - 1; -1 < index; index--) {
                char charAt = replace.charAt(index);
                // Any non-digit left after whitespace removal, such as a dash, rejects the text at
                // once.
                if (!Character.isDigit(charAt)) {
                    return false;
                }
                int digit = Character.digit((int) charAt, 10);
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                }
                if (doubleDigit) {
                    int doubled = digit * 2;
                    if (doubled > 9) {
                        // A doubled value above 9 is replaced by its digit sum, e.g. 7 doubles to
                        // 14 and becomes 4 + 1 = 5.
                        digit = (doubled % 10) + 1;
                    } else {
                        digit = doubled;
                    }
                }
                sum += digit;
                doubleDigit = !doubleDigit;
            }
            return sum % 10 == 0;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return false;
        }
    }

    @Override
    public String toString() {
        // Type 12 reports a fixed label; every other type falls back to Object's default identity
        // string.
        switch (type) {
            case 12:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }
}
