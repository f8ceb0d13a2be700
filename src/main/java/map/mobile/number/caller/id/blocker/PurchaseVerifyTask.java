/*
 * A Kotlin-style suspend lambda whose state field picks one of four jobs, run on the two captured
 * values L$0 and L$1. State 0 turns a list of ProductDetails into ProductInfo objects and caches
 * each in the StoreClient app's shared preferences. State 1 caches one ProductInfo the same way.
 * State 2 checks the signature of each purchased Purchase and returns the ones that verify. State
 * 3 passes a list to PurchaseHandler.handleVerified. create and invoke both build a fresh task
 * with the same state and values, bound to a new continuation, and invoke runs its invokeSuspend
 * at once.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class PurchaseVerifyTask extends SuspendLambdaBase implements BinaryOperation {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0, 1 and 2 come from the
     * four-argument constructor; 3 comes only from the PurchaseHandler constructor.
     */
    public final int state;
    public final Object L$0;
    public final Object L$1;

    /**
     * L$0 receives obj and L$1 receives obj2. The casts in each switch fix their types per state;
     * for example, state 2 expects a purchase List and a BillingManager.
     */
    public PurchaseVerifyTask(Object obj, Object obj2, Continuation2 continuation, int i) {
        super(2, continuation);
        this.state = i;
        this.L$0 = obj;
        this.L$1 = obj2;
    }

    /**
     * Stores the list in L$0 and the handler in L$1, the slots the state 3 branch reads.
     */
    public PurchaseVerifyTask(PurchaseHandler purchaseHandler, List list, Continuation2 continuation) {
        super(2, continuation);
        this.state = 3;
        this.L$1 = purchaseHandler;
        this.L$0 = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.state) {
            case 0:
                return new PurchaseVerifyTask((List) this.L$0, (StoreClient) this.L$1, continuation, 0);
            case 1:
                return new PurchaseVerifyTask((ProductInfo) this.L$0, (StoreClient) this.L$1, continuation, 1);
            case 2:
                return new PurchaseVerifyTask((List) this.L$0, (BillingManager) this.L$1, continuation, 2);
            default:
                return new PurchaseVerifyTask((PurchaseHandler) this.L$1, (List) this.L$0, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.state;
        Continuation2 continuation2 = (Continuation2) obj2;
        CoroutineScoped coroutineScoped = (CoroutineScoped) obj;
        switch (i) {
            case 0:
                return new PurchaseVerifyTask((List) this.L$0, (StoreClient) this.L$1, continuation2, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                PurchaseVerifyTask purchaseVerifyTask = new PurchaseVerifyTask((ProductInfo) this.L$0, (StoreClient) this.L$1, continuation2, 1);
                purchaseVerifyTask.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return new PurchaseVerifyTask((List) this.L$0, (BillingManager) this.L$1, continuation2, 2).invokeSuspend(Unit.INSTANCE);
            default:
                PurchaseVerifyTask purchaseVerifyTask2 = new PurchaseVerifyTask((PurchaseHandler) this.L$1, (List) this.L$0, continuation2);
                purchaseVerifyTask2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.L$0;
        Object obj3 = this.L$1;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList();
                List list = (List) obj2;
                StoreClient storeClient = (StoreClient) obj3;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // ProductDetails that AppHelper cannot convert come back null and are skipped,
                    // so the result can be shorter than the input.
                    ProductInfo productInfo = AppHelper.toProductInfo((ProductDetails) it.next());
                    if (productInfo != null) {
                        arrayList.add(productInfo);
                        String json = productInfo.toJson();
                        LocatorApp locatorApp = storeClient.app;
                        // A null app at either read ends the task with an exception, through
                        // Objects2.throwUninitializedProperty and then throw null. Products
                        // already added to the list are lost with it.
                        if (locatorApp != null) {
                            String prefsName = AppHelper.prefsName;
                            // Example: productId premium gives the timestamp key
                            // premium_update_time here and the JSON stored under premium below,
                            // both in the AppHelper.prefsName file.
                            String key = productInfo.productId + "_update_time";
                            long currentTimeMillis = System.currentTimeMillis();
                            SharedPreferences.Editor edit = locatorApp.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                            edit.putLong(key, currentTimeMillis);
                            // commit writes synchronously, so the timestamp is stored before the
                            // JSON is written.
                            edit.commit();
                            LocatorApp locatorApp2 = storeClient.app;
                            if (locatorApp2 != null) {
                                AppHelper.putStringPref(locatorApp2, productInfo.productId, json);
                            } else {
                                byte[] encoded = {};
                                byte[] mask = {};
                                int maskIndex = 0;
                                int index = 0;
                                while (index < encoded.length) {
                                    if (maskIndex >= 8) {
                                        maskIndex = 0;
                                    }
                                    encoded[index] ^= mask[maskIndex];
                                    index++;
                                    maskIndex++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                Objects2.throwUninitializedProperty(new String(encoded, charset));
                                throw null;
                            }
                        } else {
                            byte[] encoded = {};
                            byte[] mask = {};
                            int maskIndex = 0;
                            int index = 0;
                            while (index < encoded.length) {
                                if (maskIndex >= 8) {
                                    maskIndex = 0;
                                }
                                encoded[index] ^= mask[maskIndex];
                                index++;
                                maskIndex++;
                            }
                            Charset charset = StandardCharsets.UTF_8;
                            Objects2.throwUninitializedProperty(new String(encoded, charset));
                            throw null;
                        }
                    }
                }
                // Holds one ProductInfo per convertible ProductDetails, in input order.
                return arrayList;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Same caching as state 0 for a single ProductInfo, with the same two reads of app
                // and the same failure when it is null. Success returns Unit.INSTANCE.
                ProductInfo productInfo2 = (ProductInfo) obj2;
                String json2 = productInfo2.toJson();
                StoreClient storeClient2 = (StoreClient) obj3;
                LocatorApp locatorApp3 = storeClient2.app;
                if (locatorApp3 != null) {
                    String prefsName2 = AppHelper.prefsName;
                    String key2 = productInfo2.productId + "_update_time";
                    long currentTimeMillis2 = System.currentTimeMillis();
                    SharedPreferences.Editor edit2 = locatorApp3.getSharedPreferences(prefsName2, Context.MODE_PRIVATE).edit();
                    edit2.putLong(key2, currentTimeMillis2);
                    edit2.commit();
                    LocatorApp locatorApp4 = storeClient2.app;
                    if (locatorApp4 != null) {
                        AppHelper.putStringPref(locatorApp4, productInfo2.productId, json2);
                        return Unit.INSTANCE;
                    }
                    byte[] encoded = {};
                    byte[] mask = {};
                    int maskIndex = 0;
                    int index = 0;
                    while (index < encoded.length) {
                        if (maskIndex >= 8) {
                            maskIndex = 0;
                        }
                        encoded[index] ^= mask[maskIndex];
                        index++;
                        maskIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    Objects2.throwUninitializedProperty(new String(encoded, charset));
                    throw null;
                } else {
                    byte[] encoded = {};
                    byte[] mask = {};
                    int maskIndex = 0;
                    int index = 0;
                    while (index < encoded.length) {
                        if (maskIndex >= 8) {
                            maskIndex = 0;
                        }
                        encoded[index] ^= mask[maskIndex];
                        index++;
                        maskIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    Objects2.throwUninitializedProperty(new String(encoded, charset));
                    throw null;
                }
            case 2:
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList2 = new ArrayList();
                List list2 = (List) obj2;
                // A null purchase list gives an empty result, not an error.
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        Purchase purchase = (Purchase) it2.next();
                        LogFactory.getLogger().debug("====== start Verify Purchase " + purchase);
                        // Only state 1, the Play Billing value for PURCHASED, is checked.
                        // Purchases in other states, such as pending, are neither kept nor marked
                        // valid or invalid; they only get the start and end log lines.
                        if (purchase.getPurchaseState() == 1) {
                            BillingManager billingManager = (BillingManager) obj3;
                            Dispatcher2 dispatcher = billingManager.repository;
                            AppConfig2.EMPTY.getClass();
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            List<String> products = purchase.getProducts();
                            Objects2.checkExpressionNotNull(products,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A purchase with no product ids throws IllegalArgumentException,
                            // which leaves the loop and discards the whole result.
                            if (products.size() <= 0) {
                                String message = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                throw new IllegalArgumentException(message);
                            }
                            AppConfig2 fromPurchase = AdError2.fromPurchase(purchase, products.get(0));
                            dispatcher.getClass();
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            // The converted record's locale is the data that gets verified, and
                            // its region is the Base64 signature. dispatcher.target holds the
                            // Base64 public key, dispatcher.store the key algorithm and
                            // dispatcher.extra the signature algorithm.
                            String signedData = fromPurchase.locale;
                            String customBillingLibraryName = fromPurchase.region;
                            boolean z = false;
                            String str = (String) dispatcher.target;
                            // If either value is empty, the error is logged and z stays false, so
                            // the purchase counts as invalid.
                            if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(customBillingLibraryName)) {
                                PublicKey publicKey = null;
                                try {
                                    byte[] decode = Base64.decode(str, 0);
                                    // Only these two checked exceptions from key building are
                                    // caught. Each leaves publicKey null, so verification is
                                    // skipped and the purchase is invalid.
                                    publicKey = KeyFactory.getInstance(
                                            (String) dispatcher.store).generatePublic(new X509EncodedKeySpec(decode));
                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                } catch (InvalidKeySpecException e2) {
                                    e2.printStackTrace();
                                }
                                if (!(publicKey == null || signedData == null)) {
                                    try {
                                        // Any exception while decoding the signature or verifying
                                        // counts as a failed check.
                                        byte[] decode2 = Base64.decode(customBillingLibraryName, 0);
                                        Signature instance = Signature.getInstance(
                                                (String) dispatcher.extra);
                                        instance.initVerify(publicKey);
                                        byte[] bytes = signedData.getBytes(StandardCharsets.UTF_8);
                                        byte[] encoded = {};
                                        byte[] mask = {};
                                        int maskIndex = 0;
                                        int index = 0;
                                        while (index < encoded.length) {
                                            if (maskIndex >= 8) {
                                                maskIndex = 0;
                                            }
                                            encoded[index] ^= mask[maskIndex];
                                            index++;
                                            maskIndex++;
                                        }
                                        Charset charset = StandardCharsets.UTF_8;
                                        Objects2.checkExpressionNotNull(bytes, new String(encoded, charset));
                                        instance.update(bytes);
                                        // verify is true only when the decoded signature matches
                                        // the UTF-8 bytes of the signed data under the public key.
                                        z = instance.verify(decode2);
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                        z = false;
                                    }
                                }
                            } else {
                                LogFactory.getLogger().error(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            // Valid purchases join the result in input order. Invalid ones are
                            // only logged by order id.
                            if (z) {
                                arrayList2.add(purchase);
                                LogFactory.getLogger().debug(" Purchase is valid " + purchase.getOrderId());
                            } else {
                                LogFactory.getLogger().debug(" Purchase is invalid " + purchase.getOrderId());
                            }
                        }
                        LogFactory.getLogger().debug("====== end Verify Purchase " + purchase.getOrderId());
                    }
                }
                return arrayList2;
            default:
                ResultKt.throwOnFailure(obj);
                ((PurchaseHandler) obj3).handleVerified((List) obj2);
                return Unit.INSTANCE;
        }
    }
}
