/*
 * Relays Google Play billing results to a listener and, when the app is not active, parks them in
 * preferences so they can be delivered later. Purchase results and billing errors first check
 * AppStateChecker.isAppActive. When the app is active they go to the listener, or, for a
 * successful purchase with no listener, up the parent chain. When it is inactive the purchase
 * JSON, signature, order-id success flag or error text are written along with a deliver flag. When
 * either flag is set, tryDeliverPendingPurchase reads and clears the flags, posts delivery to the
 * main looper and calls clearState, which drops the listener and resets busy.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class BillingCallbackHolder implements
        BillingCallback {
    public final LocatorApp app;
    /**
     * Holders form a chain through this reference; a null parent marks the top of the chain, where
     * propagateToParent stops recursing.
     */
    public final BillingCallbackHolder parent;
    /**
     * Public and reassigned in this class only by clearState, which sets it to null, so each
     * result reaches at most the listener present before the next clearState.
     */
    public BillingCallback listener;
    /**
     * getInAppProducts returns this list, getSubscriptionProducts returns retryList and
     * getConsumableProducts returns completedList; all three are the constructor's own list
     * objects, not copies.
     */
    public final ArrayList sources;
    public final ArrayList retryList;
    public final ArrayList completedList;
    /**
     * Preference key under which savePurchase stores Purchase.getOriginalJson; loadStoredPurchase
     * needs both this value and the one under signatureKey to be non-empty to rebuild a Purchase.
     */
    public final String purchaseJsonKey;
    public final String signatureKey;
    /**
     * Boolean preference set whenever a purchase is parked while the app is inactive, and read and
     * reset to false by tryDeliverPendingPurchase.
     */
    public final String deliverPendingKey;
    /**
     * Boolean preference set together with errorMessageKey when a billing error arrives while the
     * app is inactive.
     */
    public final String deliverErrorKey;
    public final String errorMessageKey;
    public ViewBindingFactory purchaseHandler;
    /**
     * Only clearState touches this flag, resetting it to false.
     */
    public final AtomicBoolean busy;


    /**
     * The three lists must be non-null; app and parentHolder are stored unchecked, and a null
     * parentHolder makes this holder the end of the propagation chain.
     */
    public BillingCallbackHolder(LocatorApp app, BillingCallbackHolder parentHolder, ArrayList sources,
                                 ArrayList retryList, ArrayList completedList) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        Objects2.checkParameterNotNull(sources, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Objects2.checkParameterNotNull(retryList, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Objects2.checkParameterNotNull(completedList, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.app = app;
        this.parent = parentHolder;
        this.sources = sources;
        this.retryList = retryList;
        this.completedList = completedList;
        // The preference keys are computed once here, so every save, load and clear on this
        // instance uses the same key strings.
        this.purchaseJsonKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.signatureKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.deliverPendingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.deliverErrorKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.errorMessageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.busy = new AtomicBoolean(false);
    }

    public final void setPurchaseHandler(ViewBindingFactory purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }

    public final Supplier2 getPurchaseHandler() {
        return this.purchaseHandler;
    }

    @Override
    public final void onBillingReady() {
        byte[] noContextFlag;
        if (!AppStateChecker.isAppActive(this.app)) {
            noContextFlag = new byte[]{};
            StringSink logger = LogFactory.getLogger();
            byte[] keydata = {};
            int i = 0;

            // Each message byte is XORed with a key byte, the key index wrapping back to 0 after
            // 8, and the result is logged as UTF-8 text.
            for (int keyIndex = 0; i < noContextFlag.length; ++i) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                noContextFlag[i] = (byte) (keydata[keyIndex] ^ noContextFlag[i]);
                ++keyIndex;
            }

            logger.onError(new String(noContextFlag, StandardCharsets.UTF_8));
            return;
        }
        noContextFlag = new byte[]{};
        StringSink logger = LogFactory.getLogger();
        byte[] keydata = {};

        int i = 0;

        for (int keyIndex = 0; i < noContextFlag.length; ++i) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            noContextFlag[i] = (byte) (keydata[keyIndex] ^ noContextFlag[i]);
            ++keyIndex;
        }

        logger.onError(new String(noContextFlag, StandardCharsets.UTF_8));
        BillingCallback callback = this.getListener();
        if (callback != null) {
            callback.onBillingReady();
        }

        return;
    }

    @Override
    public final void onBillingError(String errorMessage) {
        byte[] message = new byte[]{};
        byte[] keydata = {};
        int i = 0;

        for (int keyIndex = 0; i < message.length; ++i) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            message[i] = (byte) (keydata[keyIndex] ^ message[i]);
            ++keyIndex;
        }

        String paramName = new String(message, StandardCharsets.UTF_8);
        Objects2.checkParameterNotNull(errorMessage, paramName);
    }

    @Override
    public final void onPurchaseResult(boolean success, Purchase purchase) {
        LogFactory.getLogger().onError(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        LocatorApp app = this.app;
        if (!AppStateChecker.isAppActive(app)) {
            byte[] noContextMisnc = new byte[]{};
            LogFactory.getLogger().onError(StringDecoder.decode(noContextMisnc,
                    new byte[]{}));
            this.savePurchase(success, purchase);
            // The flag is written after savePurchase so that tryDeliverPendingPurchase never sees
            // the flag set before the JSON and signature are stored.
            AppHelper.putBooleanPref(app, deliverPendingKey, true);
            return;
        }

        byte[] appInForegroundMisnc = new byte[]{};
        LogFactory.getLogger().onError(StringDecoder.decode(appInForegroundMisnc, new byte[]{}));
        BillingCallbackHolder parentHolder = this.parent;
        if (purchase != null) {
            this.savePurchase(success, purchase);
            BillingCallback callback = this.getListener();
            if (callback != null) {
                callback.onPurchaseResult(success, purchase);
            } else if (success) {
                if (parentHolder != null) {
                    parentHolder.propagateToParent();
                }
            } else {
                byte[] failedMessage = new byte[]{};
                LogFactory.getLogger().onMessage(StringDecoder.decode(failedMessage, new byte[]{}));
            }
        } else {
            // The stored purchase may itself be null (empty JSON or signature), in which case the
            // listener receives success false and a null purchase.
            ContactState storedPurchase = this.loadStoredPurchase();
            BillingCallback callback = this.getListener();
            purchase = (Purchase) storedPurchase.second;
            success = (Boolean) storedPurchase.first;
            if (callback != null) {
                callback.onPurchaseResult(success, purchase);
            } else if (success) {
                if (parentHolder != null) {
                    parentHolder.propagateToParent();
                }
            } else {
                byte[] failedMessage = new byte[]{};
                LogFactory.getLogger().onMessage(StringDecoder.decode(failedMessage, new byte[]{}));
            }
        }
        // Dropping the listener and blanking JSON and signature means a later loadStoredPurchase
        // yields a null purchase; the per-order-id success flag written by savePurchase is left in
        // place.
        this.clearState();
        AppHelper.putStringPref(app, purchaseJsonKey, "");
        AppHelper.putStringPref(app, signatureKey, "");
    }

    /**
     * Each holder up the chain only logs and recurses to its own parent; no listener is called
     * along the way, and recursion ends at the holder whose parent is null.
     */
    public final void propagateToParent() {
        StringSink logger = LogFactory.getLogger();
        byte[] message = {};
        byte[] keydata = {};
        int i = 0;

        for (int keyIndex = 0; i < message.length; ++i) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            message[i] = (byte) (keydata[keyIndex] ^ message[i]);
            ++keyIndex;
        }

        logger.onError(new String(message, StandardCharsets.UTF_8));
        BillingCallbackHolder parentHolder = this.parent;
        if (parentHolder != null) {
            parentHolder.propagateToParent();
        }

    }

    /**
     * A null purchase writes nothing. The order id becomes a preference key holding the success
     * flag; when the order id is null or empty no flag is written, so loadStoredPurchase later
     * reports success false for that purchase.
     */
    public final void savePurchase(boolean success, Purchase purchase) {
        if (purchase != null) {
            String originalJson = purchase.getOriginalJson();
            LocatorApp application = this.app;
            AppHelper.putStringPref(application, purchaseJsonKey, originalJson);
            AppHelper.putStringPref(application, signatureKey, purchase.getSignature());
            String orderId = purchase.getOrderId();
            if (orderId != null && orderId.length() != 0) {
                String storedOrderId = purchase.getOrderId();
                Objects2.checkNotNull(storedOrderId);
                AppHelper.putBooleanPref(application, storedOrderId, success);
            }
        }

    }

    /**
     * Rebuilds the purchase only when both stored JSON and signature are non-empty, e.g. JSON
     * present but signature empty gives (false, null). Success comes from the preference keyed by
     * the purchase's order id and stays false when there is no order id.
     */
    public final ContactState loadStoredPurchase() {
        try {
            LocatorApp app = this.app;
            String purchaseJson = AppHelper.getStringPref(app, purchaseJsonKey, "");
            String signature = AppHelper.getStringPref(app, signatureKey, "");
            Objects2.checkNotNull(purchaseJson);
            Purchase purchase;
            if (purchaseJson.length() > 0) {
                Objects2.checkNotNull(signature);
                if (signature.length() > 0) {
                    purchase = new Purchase(purchaseJson, signature);
                } else {
                    purchase = null;
                }
            } else {
                purchase = null;
            }
            LogFactory.getLogger()
                    .onError("BillingCallBackHolder getPurchaseData: purchase = " + purchase);

            String orderId = purchase != null ? purchase.getOrderId() : null;
            boolean success = false;
            if (orderId != null && orderId.length() != 0) {
                orderId = purchase != null ? purchase.getOrderId() : null;
                Objects2.checkNotNull(orderId);
                success =
                        AppHelper.getBooleanPref(app, orderId);
            }

            return new ContactState(success, purchase);
        } catch (Throwable thrown) {
            // The Purchase constructor can throw JSONException on malformed stored JSON;
            // sneakyThrow passes it to the caller unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Synchronized with tryDeliverPendingPurchase and the BillingResult overload of
     * onBillingError, so clearing the listener cannot interleave with those methods.
     */
    public final synchronized void clearState() {
        StringSink logger = LogFactory.getLogger();
        byte[] message = {};
        byte[] keydata = {};
        int keyLen = keydata.length;
        int len = message.length;
        int i = 0;

        for (int keyIndex = 0; i < len; ++i) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            message[i] = (byte) (keydata[keyIndex] ^ message[i]);
            ++keyIndex;
        }

        logger.onError(new String(message, StandardCharsets.UTF_8));
        this.listener = (BillingCallback) null;
        this.busy.set(false);
    }

    /**
     * Returns 0 after logging when the app is inactive, otherwise 2.
     */
    public final int getSupportLevel() {
        if (!AppStateChecker.isAppActive(this.app)) {
            byte[] message = new byte[]{};
            StringSink logger = LogFactory.getLogger();
            byte[] keydata = {};
            int i = 0;

            for (int keyIndex = 0; i < message.length; ++i) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                message[i] = (byte) (keydata[keyIndex] ^ message[i]);
                ++keyIndex;
            }

            logger.onError(new String(message, StandardCharsets.UTF_8));
            return 0;
        } else {
            return 2;
        }
    }

    /**
     * When the app is inactive the formatted message and the error flag are stored and the method
     * returns without clearState, keeping the listener for later delivery. When active, the
     * message is logged as a failure, passed to the listener if present, and clearState runs.
     */
    public final synchronized void onBillingError(BillingResult billingResult, String productId) {
        byte[] storePurchaseNoMisnc;
        String billingMsg;
        if (!AppStateChecker.isAppActive(this.app)) {
            storePurchaseNoMisnc = new byte[]{};
            StringSink logger = LogFactory.getLogger();
            byte[] keydata = {};
            int i = 0;

            for (int keyIndex = 0; i < storePurchaseNoMisnc.length; ++i) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                storePurchaseNoMisnc[i] = (byte) (keydata[keyIndex] ^ storePurchaseNoMisnc[i]);
                ++keyIndex;
            }

            logger.onError(new String(storePurchaseNoMisnc, StandardCharsets.UTF_8));
            billingMsg = buildErrorMessage(billingResult, productId);
            AppHelper.putStringPref(app, errorMessageKey, billingMsg);
            AppHelper.putBooleanPref(app, this.deliverErrorKey, true);
            return;
        }

        storePurchaseNoMisnc = new byte[]{};
        billingMsg = buildErrorMessage(billingResult, productId);
        LogFactory.getLogger().onFailure(billingMsg);
        StringSink logger = LogFactory.getLogger();
        byte[] keydata = {};

        int j = 0;

        for (int i = 0; j < storePurchaseNoMisnc.length; ++j) {
            if (i >= 8) {
                i = 0;
            }
            storePurchaseNoMisnc[j] = (byte) (keydata[i] ^ storePurchaseNoMisnc[j]);
            ++i;
        }

        logger.onError(new String(storePurchaseNoMisnc, StandardCharsets.UTF_8));
        BillingCallback callback = this.getListener();
        if (callback != null) {
            callback.onBillingError(billingMsg);
        }

        this.clearState();
    }

    /**
     * Each of the code, sub-response code and debug message becomes the text null when
     * billingResult is null. The assembled multi-line text is passed through
     * StringIndents.trimIndent before it is returned.
     */
    public static String buildErrorMessage(BillingResult billingResult, String productId) {
        Integer responseCode;
        String debugMessage;
        responseCode = billingResult != null ? billingResult.getResponseCode() : null;
        Integer subResponseCode = billingResult != null
                ? billingResult.getOnPurchasesUpdatedSubResponseCode()
                : null;
        debugMessage = billingResult != null ? billingResult.getDebugMessage() : null;
        return StringIndents.trimIndent(
                "\n                launchBillingFlow error\n                productId = "
                        + productId
                        + ",\n                errorCode = "
                        + responseCode
                        + ",\n                subResponseCode = "
                        + subResponseCode
                        + ",\n                errorMsg = "
                        + debugMessage
                        + "");
    }

    public final List getInAppProducts() {
        return this.sources;
    }

    public final List getSubscriptionProducts() {
        return this.retryList;
    }

    public final List getConsumableProducts() {
        return this.completedList;
    }


    /**
     * Both flags are reset before delivery, so a second call does not deliver the same result
     * again. Delivery is posted to the main looper, but clearState runs at once on this thread,
     * before those runnables execute.
     */
    public final synchronized void tryDeliverPendingPurchase() {
        boolean hasPending = AppHelper.getBooleanPref(this.app, this.deliverPendingKey);
        boolean hasError = AppHelper.getBooleanPref(this.app, this.deliverErrorKey);
        if (hasPending || hasError) {

            String error;
            Purchase purchase;
            if (hasPending) {
                AppHelper.putBooleanPref(this.app, this.deliverPendingKey, false);
                ContactState storedPurchase = loadStoredPurchase();

                boolean success = (Boolean) storedPurchase.first;
                purchase = (Purchase) storedPurchase.second;
                LogFactory.getLogger().onError(
                        "BillingCallBackHolder tryDeliverPendingCrossProcessPurchase: success=" + success
                                + ", purchase=" + purchase);
                // A pending flag with no rebuildable purchase posts nothing, yet the stored JSON
                // and signature are still blanked below.
                if (purchase != null) {
                    (new Handler(Looper.getMainLooper())).post(new CallbackRunner(3, this, purchase, success));
                }

                AppHelper.putStringPref(this.app, this.purchaseJsonKey, "");
                AppHelper.putStringPref(this.app, this.signatureKey, "");
            }

            if (hasError) {
                AppHelper.putBooleanPref(this.app, this.deliverErrorKey, false);
                // The error text is read and then blanked; an empty or missing text posts nothing.
                error = AppHelper.getStringPref(this.app, this.errorMessageKey, "");
                AppHelper.putStringPref(this.app, this.errorMessageKey, "");
                if (error != null && error.length() != 0) {
                    LogFactory.getLogger().onError(
                            "BillingCallBackHolder tryDeliverPendingCrossProcessPurchase: deliver error=" + error);
                    (new Handler(Looper.getMainLooper())).post(new TaskRunner(8, this, error));
                }
            }

            this.clearState();
        }
    }

    /**
     * Logs the current listener on every call and may return null, so each caller checks for null
     * before use.
     */
    public final BillingCallback getListener() {
        LogFactory.getLogger()
                .onError("BillingCallBackHolder getBillingListener:" + this.listener);
        return this.listener;
    }

    /**
     * Only logs, and only when the app is inactive.
     */
    public final void logNoContext() {
        if (!AppStateChecker.isAppActive(this.app)) {
            byte[] keydata = new byte[]{};
            StringSink logger = LogFactory.getLogger();
            byte[] key = {};
            int j = 0;

            for (int i = 0; j < keydata.length; ++j) {
                if (i >= 8) {
                    i = 0;
                }
                keydata[j] = (byte) (key[i] ^ keydata[j]);
                ++i;
            }
            logger.onError(new String(keydata, StandardCharsets.UTF_8));
        }
    }

    /**
     * Stores the purchase and sets the pending flag whatever the app state, leaving delivery to
     * the next tryDeliverPendingPurchase call.
     */
    public final void deliverPurchase(boolean success, Purchase purchase) {
        this.savePurchase(success, purchase);
        AppHelper.putBooleanPref(this.app, this.deliverPendingKey, true);
    }

    // Rethrows checked exceptions (e.g. from parsing a stored purchase) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
