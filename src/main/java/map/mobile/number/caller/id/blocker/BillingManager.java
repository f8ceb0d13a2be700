/*
 * Drives a Play Billing Library BillingClient. It connects with exponential backoff, launches
 * in-app and subscription purchase flows, lists owned purchases, acknowledges or consumes them
 * once per order id, and publishes the outcome as BillingEvent values. Most operations are
 * suspending state machines: each parks its locals in its own continuation object, records a
 * label, and jumps back to that step when resumed. Separate Mutexes serialize connecting, product
 * fetching, in-app acknowledge/consume and subscription acknowledgement, and synchronized order-id
 * sets let repeat calls for an order return without running the action again. Events pass through
 * eventFlow one at a time, each held until signalChannel delivers a signal. Purchase details that
 * reportPurchase caches in purchaseCache are replayed and removed by restoreCachedPurchase after
 * an acknowledge or consume succeeds.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * Connects to Google Play Billing, launches purchase flows and verifies
 * in-app and subscription purchases.
 */
public final class BillingManager {
    /**
     * Purchase details that reportPurchase serializes into purchaseCache under the purchase's
     * order id; nothing is written while this is null.
     */
    public PurchaseInfo lastPurchaseInfo;
    public final LocatorApp application;
    /**
     * Supplies the busy flag checked by reportPurchase, the sources and completedList product-id
     * collections that decide whether queryPurchases acknowledges or consumes an item, and the app
     * handed to trackPurchase.
     */
    public final BillingCallbackHolder billingState;
    public final BillingManager2 appScope;
    public final Dispatcher2 repository;
    /**
     * Maps an order id to the eight PurchaseInfo fields joined into one string. reportPurchase
     * writes the entries; restoreCachedPurchase removes an entry only after it parses into at
     * least eight fields.
     */
    public final KeyValueStore purchaseCache;
    /**
     * Held by fetchProducts for the whole product query, so concurrent fetchProducts calls run
     * their queries one after another rather than side by side.
     */
    public final Mutex purchaseMutex;
    /**
     * Held by connectWithRetry across every attempt and every backoff delay. A second caller
     * therefore waits until the first connection loop ends, and then usually finds the client
     * ready and returns at once.
     */
    public final Mutex connectMutex;
    /**
     * Taken by consumePurchase, and also passed by queryPurchases to acknowledgePurchase.
     * Acknowledging and consuming in-app orders therefore wait for each other instead of running
     * together.
     */
    public final Mutex consumeMutex;
    /**
     * Serializes subscription acknowledgement from querySubPurchases, independently of the in-app
     * lock, so a subscription acknowledge can run while an in-app consume is in progress.
     */
    public final Mutex subscribeMutex;
    /**
     * Holds the event currently being delivered, or null between events; emitEvent sets it, waits
     * for a signal, then clears it.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow eventFlow;
    /**
     * emitEvent suspends on this channel after publishing an event, so whoever produced the event
     * cannot move on until a signal arrives.
     */
    public final SignalChannel signalChannel;
    public final kotlinx.coroutines.flow.MutableStateFlow events;
    /**
     * Order ids that consumePurchase has consumed successfully; later calls for those ids return
     * TRUE without rerunning the consume action.
     */
    public final Set consumedOrderIds;
    /**
     * Order ids of in-app purchases acknowledged through queryPurchases; a failed acknowledge does
     * not add the id, so the next query tries again.
     */
    public final Set acknowledgedOrderIds;
    /**
     * Order ids of subscriptions acknowledged through querySubPurchases. They are kept apart from
     * the in-app ids so each list is paired with its own lock.
     */
    public final Set subscriptionOrderIds;
    /**
     * Set to true once connectWithRetry or runWhenReady finds the client ready; runWhenReady reads
     * it to decide whether it must start a connection before running a block.
     */
    public final AtomicBoolean connecting;
    public final ArrayList pendingPurchases;
    public final Mutex queryMutex;
    /**
     * Built last in the constructor by BillingClientFactory, with a BillingClientConfigurator
     * bound to this manager; every Play call in this class goes through this client.
     */
    public final BillingClient billingClient;

    /**
     * Checks that callbackHolder, appScope, purchaseCache and the shared factory are non-null,
     * then stores the collaborators. It then creates the four named mutexes, the event flow, the
     * signal channel and three synchronized order-id sets, plus the query mutex. billingClient is
     * built only after all of that, with this manager passed to its configurator, so any field the
     * configurator reads is already set.
     */
    public BillingManager(LocatorApp application, BillingCallbackHolder callbackHolder, BillingManager2 appScope, Dispatcher2 repository, KeyValueStore purchaseCache) {
        BillingClientFactory factory = BillingClientFactory.INSTANCE;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each check throws before any field is assigned, so a rejected argument never leaves a
        // half-built manager behind.
        Objects2.checkParameterNotNull(callbackHolder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Objects2.checkParameterNotNull(appScope, StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        Objects2.checkParameterNotNull(purchaseCache, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Objects2.checkParameterNotNull(factory, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.application = application;
        this.billingState = callbackHolder;
        this.appScope = appScope;
        this.repository = repository;
        this.purchaseCache = purchaseCache;
        // Each mutex starts unlocked; the suspending methods lock and unlock them in pairs, on
        // every normal and exceptional exit.
        purchaseMutex = AppStateChecker.newMutex();
        connectMutex = AppStateChecker.newMutex();
        consumeMutex = AppStateChecker.newMutex();
        subscribeMutex = AppStateChecker.newMutex();
        eventFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        signalChannel = FallbackIntent.create(1, 6, null);
        // events is the same MutableStateFlow as eventFlow, not a copy, so collectors of events
        // see every emit and every reset to null that emitEvent performs.
        events = eventFlow;
        // Synchronized wrappers matter because ids are added from coroutines that resume on
        // Dispatchers.IO threads. The mutexes guard the contains-then-add sequence inside each
        // operation, while the wrapper guards each single access.
        Set set = Collections.synchronizedSet(new HashSet<>());
        Objects2.checkExpressionNotNull(set,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        consumedOrderIds = set;
        Set set2 = Collections.synchronizedSet(new HashSet<>());
        Objects2.checkExpressionNotNull(set2,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        acknowledgedOrderIds = set2;
        Set set3 = Collections.synchronizedSet(new HashSet<>());
        Objects2.checkExpressionNotNull(set3,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        subscriptionOrderIds = set3;
        connecting = new AtomicBoolean(false);
        this.pendingPurchases = new ArrayList<>();
        queryMutex = AppStateChecker.newMutex();
        // The client is created last so that the configurator receiving this manager sees fully
        // initialized sets, mutexes and flows.
        billingClient = (BillingClient) factory.invoke(application, new BillingClientConfigurator(this));
    }

    /**
     * Static bridge so code outside the class can call awaitProductDetails with an explicit
     * receiver.
     */
    public static final Object callAwaitProductDetails(BillingManager manager, List list, ContinuationBase continuation) {
        return manager.awaitProductDetails(list, continuation);
    }

    /**
     * Fills in defaults by bit mask: bit 1 drops the service argument, and bit 4 replaces maxDelay
     * with 120000 ms. The first delay is always 1000 ms and the factor 2.0. Both launch methods
     * pass mask 11 and 8000. The service is dropped, but 11 & 4 is 0, so the cap stays at 8000 ms.
     * The waits between attempts are then 1000, 2000 and 4000 ms, and then 8000 ms each time.
     */
    public static Object connectWithRetryDefaults(BillingManager manager, Service service, long maxDelay, ContinuationBase continuation, int mask) {
        return manager.connectWithRetry((mask & 1) != 0 ? null : service, 1000L, (mask & 4) != 0 ? 120000L : maxDelay, 2.0, continuation);
    }

    /**
     * Maps a name to a product key. A null name gives a fixed fallback. Otherwise the name is
     * lowercased and tested against each candidate key, and a candidate is returned only when
     * exactly one matches. No match and several matches both give the fallback, so an ambiguous
     * name never picks one key over another.
     */
    public static String findProductKey(String name) {
        if (name == null) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            // Rebuilds a constant by XORing each byte with the key byte at the same position
            // modulo 8 and decoding the bytes as UTF-8; the same pattern builds the other fixed
            // strings in this class.
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            return new String(data, charset);
        }
        // Locale.ROOT gives the same lowercase form on every device locale, so matching does not
        // change with the user's language settings.
        String lower = name.toLowerCase(Locale.ROOT);
        Objects2.checkExpressionNotNull(lower, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The candidate list is fixed; matches collects every candidate the lowercased name
        // passes, in list order.
        Iterable keys = AdManager2.listOf(new String[]{});
        ArrayList matches = new ArrayList<>();
        for (Object candidate : keys) {
            if (StringRanges.contains(lower, (String) candidate, false)) {
                matches.add(candidate);
            }
        }
        String productKey;
        // Example: if two candidates both match, matches.size() is 2 and the fallback is returned,
        // exactly as when none match.
        if (matches.size() == 1) {
            productKey = (String) matches.get(0);
        } else {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            productKey = new String(data, charset);
        }
        return productKey;
    }

    /**
     * Collects the price, currency, purchase type, product id, base plan, offer id, plan key and
     * offer kind for a product before a purchase. A non-null offerToken takes the subscription
     * path, which looks the offer up by its token. A null token takes the one-time path, which
     * uses the one-time offer. Price starts at 0.0 and stays there when no price is found. Any
     * exception is printed, and the result is built from whatever was captured before it.
     */
    public static PurchaseInfo buildPurchaseInfo(ProductDetails productDetails, String offerToken) {
        Double priceValue = new Double(0.0);
        String basePlan;
        String currency = null;
        String offerKind;
        String offerId = null;
        String productId = null;
        String planKey;
        String purchaseType = null;
        // The found block is left early only when a subscription offer matched. Every other path
        // falls through to the end of the block, where offerKind is reset to null.
        found: {
            // The last* copies mirror values as they are assigned, so the catch block can restore
            // the base plan, price and plan key captured before a failure.
            Double lastPrice = null;
            String lastPlanKey = null;
            String lastBasePlan = null;
            try {
                lastPrice = priceValue;
                productId = null;
                currency = null;
                lastPlanKey = null;
                purchaseType = null;
                lastBasePlan = null;
                offerId = null;
                productId = productDetails.getProductId();
                // purchaseType gets one fixed string on the subscription path and another on the
                // one-time path. It is set before any lookup, so it survives a missing offer or a
                // later exception.
                if (offerToken != null) {
                    byte[] data = {};
                    byte[] key = {};
                    int length = data.length;
                    int keyLength = key.length;
                    int keyIndex = 0;
                    int index = 0;
                    while (index < length) {
                        keyIndex = keyIndex >= keyLength ? 0 : keyIndex;
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    purchaseType = new String(data, StandardCharsets.UTF_8);
                    Iterable subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                    if (subscriptionOfferDetails != null) {
                        // Linear search for the first offer whose token equals offerToken;
                        // candidate ends as null when no offer has that token.
                        Iterator iterator = subscriptionOfferDetails.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Objects2.areEqual(((ProductDetails.SubscriptionOfferDetails) candidate).getOfferToken(), offerToken));
                        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) candidate;
                        if (offer != null) {
                            basePlan = lastBasePlan = offer.getBasePlanId();
                            offerId = offer.getOfferId();
                            // planKey comes from findProductKey on the base plan id, so a base
                            // plan id that matches no key, or several keys, yields the fallback
                            // key.
                            planKey = lastPlanKey = findProductKey(offer.getBasePlanId());
                            List<ProductDetails.PricingPhase> pricingPhases = offer.getPricingPhases()
                                    .getPricingPhaseList();
                            byte[] data2 = {};
                            byte[] key2 = {};
                            int length2 = data2.length;
                            int keyLength2 = key2.length;
                            int keyIndex2 = 0;
                            int index2 = 0;
                            while (index2 < length2) {
                                keyIndex2 = keyIndex2 >= keyLength2 ? 0 : keyIndex2;
                                data2[index2] ^= key2[keyIndex2];
                                index2++;
                                keyIndex2++;
                            }
                            Objects2.checkExpressionNotNull(pricingPhases, new String(data2, StandardCharsets.UTF_8));
                            ProductDetails.PricingPhase phase;
                            // With several pricing phases, the first phase with recurrence mode 2
                            // (the library's FINITE_RECURRING) is priced, falling back to the
                            // first phase. Example: for phases [A, mode 2, 0 micros] and [B, mode
                            // 1, 9990000 micros], A is priced and the price is 0.0.
                            if (pricingPhases.size() > 1) {
                                Iterator<ProductDetails.PricingPhase> phaseIterator = pricingPhases.iterator();
                                Object phaseCandidate;
                                do {
                                    if (!phaseIterator.hasNext()) {
                                        phaseCandidate = null;
                                        break;
                                    }
                                    phaseCandidate = phaseIterator.next();
                                } while (((ProductDetails.PricingPhase) phaseCandidate).getRecurrenceMode() != 2);
                                phase = (ProductDetails.PricingPhase) phaseCandidate;
                                if (phase == null) {
                                    phase = (ProductDetails.PricingPhase) ListUtils.firstOrNull(pricingPhases);
                                }
                            } else {
                                // With zero phases singleOrNull gives null, which leaves the price
                                // at its 0.0 default and sets currency to null.
                                phase = (ProductDetails.PricingPhase) ListUtils.singleOrNull(pricingPhases);
                            }
                            if (phase != null) {
                                // Micros are millionths of the currency unit, so 9990000 micros
                                // becomes 9.99.
                                double amount = (double) phase.getPriceAmountMicros() / 1000000;
                                Double boxed = lastPrice = new Double(amount);
                                currency = phase.getPriceCurrencyCode();
                                priceValue = boxed;
                            } else {
                                currency = null;
                            }
                            // offerKind has three cases: no offer id; an offer id with a 0.0
                            // price; and an offer id with a non-zero price. The 0.0 case also
                            // covers a missing priced phase, because the price keeps its default.
                            if (offerId == null) {
                                byte[] data3 = {};
                                byte[] key3 = {};
                                int length3 = data3.length;
                                int keyLength3 = key3.length;
                                int index3 = 0;
                                int keyIndex3 = 0;
                                while (index3 < length3) {
                                    keyIndex3 = keyIndex3 >= keyLength3 ? 0 : keyIndex3;
                                    data3[index3] ^= key3[keyIndex3];
                                    index3++;
                                    keyIndex3++;
                                }
                                offerKind = new String(data3, StandardCharsets.UTF_8);
                            } else if (priceValue.doubleValue() == 0.0) {
                                byte[] data3 = {};
                                byte[] key3 = {};
                                int length3 = data3.length;
                                int keyLength3 = key3.length;
                                int index3 = 0;
                                int keyIndex3 = 0;
                                while (index3 < length3) {
                                    keyIndex3 = keyIndex3 >= keyLength3 ? 0 : keyIndex3;
                                    data3[index3] ^= key3[keyIndex3];
                                    index3++;
                                    keyIndex3++;
                                }
                                offerKind = new String(data3, StandardCharsets.UTF_8);
                            } else {
                                byte[] data3 = {};
                                byte[] key3 = {};
                                int length3 = data3.length;
                                int keyLength3 = key3.length;
                                int index3 = 0;
                                int keyIndex3 = 0;
                                while (index3 < length3) {
                                    keyIndex3 = keyIndex3 >= keyLength3 ? 0 : keyIndex3;
                                    data3[index3] ^= key3[keyIndex3];
                                    index3++;
                                    keyIndex3++;
                                }
                                offerKind = new String(data3, StandardCharsets.UTF_8);
                            }
                            // Jumps past the resets below, so only this path returns a non-null
                            // offer id, plan key and offer kind.
                            break found;
                        }
                    }
                    // Reached when the product has no subscription offers or none matches the
                    // token. Currency and base plan become null, and the price stays 0.0.
                    currency = null;
                    basePlan = null;
                } else {
                    byte[] data = {};
                    byte[] key = {};
                    int length = data.length;
                    int keyLength = key.length;
                    int index = 0;
                    int keyIndex = 0;
                    while (index < length) {
                        keyIndex = keyIndex >= keyLength ? 0 : keyIndex;
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    purchaseType = new String(data, StandardCharsets.UTF_8);
                    // One-time products take price and currency from the one-time offer, leaving
                    // 0.0 and null when it is absent.
                    ProductDetails.OneTimePurchaseOfferDetails oneTime = productDetails.getOneTimePurchaseOfferDetails();
                    if (oneTime != null) {
                        double amount = (double) oneTime.getPriceAmountMicros() / 1000000;
                        Double boxed = lastPrice = new Double(amount);
                        currency = oneTime.getPriceCurrencyCode();
                        priceValue = boxed;
                    } else {
                        currency = null;
                    }
                    // The product id doubles as the base plan for one-time products, so a cached
                    // entry always has a base plan for them.
                    basePlan = productId;
                }
                // The one-time and no-match paths clear the offer id and plan key here; only the
                // matched-subscription path keeps them.
                offerId = null;
                planKey = null;
            } catch (Exception e) {
                e.printStackTrace();
                basePlan = lastBasePlan;
                priceValue = lastPrice;
                planKey = lastPlanKey;
            }
            offerKind = null;
        }
        return new PurchaseInfo(priceValue, currency, purchaseType, productId, basePlan, offerId, planKey, offerKind);
    }

    /**
     * Caches the details of an in-progress purchase under its order id, so restoreCachedPurchase
     * can replay them after the purchase is acknowledged or consumed.
     */
    public static final void reportPurchase(BillingManager manager, Purchase purchase) {
        LogFactory.getInstance().onMessage("" + purchase.getOrderId());
        String orderId = purchase.getOrderId();
        if (orderId != null) {
            PurchaseInfo purchaseInfo = manager.lastPurchaseInfo;
            // Nothing is stored for a purchase without an order id, when lastPurchaseInfo is null,
            // or when billingState.busy is false.
            if (purchaseInfo != null && manager.billingState.busy.get()) {
                String basePlanId = purchaseInfo.basePlanId;
                String offerId = purchaseInfo.offerId;
                // The field order here, price first and offerKind last, is the order
                // restoreCachedPurchase reads back by index, so the two must change together.
                List list = AdManager2.listOf(purchaseInfo.price, purchaseInfo.currency, purchaseInfo.purchaseType,
                        purchaseInfo.productId, basePlanId, offerId, purchaseInfo.planKey, purchaseInfo.offerKind);
                byte[] data = {116};
                byte first = data[0];
                data[0] = (byte) ((new byte[]{})[0] ^ first);
                Charset charset = StandardCharsets.UTF_8;
                String joined = ListUtils.joinToString(list, new String(data, charset), null, null, ProductTransform.INSTANCE, 30);
                // The key is the order id of the Play purchase, the same key restoreCachedPurchase
                // looks up after an acknowledge or consume succeeds.
                manager.purchaseCache.put(orderId, joined);
                LogFactory.getInstance().onMessage("saveEventParamOnFailure orderId=".concat(orderId));
            }
        }
    }

    public static final Mutex getConsumeMutex(BillingManager manager) {
        return manager.consumeMutex;
    }

    public static final Set getAcknowledgedOrderIds(BillingManager manager) {
        return manager.acknowledgedOrderIds;
    }

    public static final Set getSubscriptionOrderIds(BillingManager manager) {
        return manager.subscriptionOrderIds;
    }

    public static final BillingCallbackHolder getBillingState(BillingManager manager) {
        return manager.billingState;
    }

    public static final Mutex getPurchaseMutex(BillingManager manager) {
        return manager.purchaseMutex;
    }

    public static final Mutex getSubscribeMutex(BillingManager manager) {
        return manager.subscribeMutex;
    }

    /**
     * Launches a subscription purchase. It makes sure the client is connected, then hands a
     * SubscriptionLaunchCoroutine to runWhenReady and returns that call's BillingResult. Label 0
     * is the first entry, label 1 resumes after connecting, and label 2 resumes with the launch
     * result.
     */
    public final Object launchSubscriptionFlow(Activity activity, ProductDetails productDetails, String productId, String basePlanId, String offerToken, String offerId, int selection, ContinuationBase continuation) {
        SubscriptionLaunchContinuation state;
        resolve: {
            // A continuation of this method's own type with the sign bit set is a resumption: the
            // bit is cleared and the saved state is reused. Any other continuation belongs to the
            // caller, and a fresh state object wraps it.
            if (continuation instanceof SubscriptionLaunchContinuation) {
                state = (SubscriptionLaunchContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            state = new SubscriptionLaunchContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        int label = state.label;
        launched: {
            String savedProductId;
            ProductDetails savedDetails;
            Activity savedActivity;
            String savedBasePlanId;
            String savedOfferId;
            String savedOfferToken;
            // On resumption at label 1 the arguments come back from the state object, because the
            // parameters of a resumed call carry no useful values.
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        ResultKt.throwOnFailure(result);
                        break launched;
                    }
                    // Any other label means the state object was resumed in a way this method does
                    // not handle, so it throws.
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String message = new String(data, charset);
                    throw new IllegalStateException(message);
                }
                selection = state.selection;
                savedOfferId = state.offerId;
                savedOfferToken = state.offerToken;
                savedBasePlanId = state.basePlanId;
                savedProductId = state.productId;
                savedDetails = state.productDetails;
                savedActivity = state.activity;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                savedActivity = activity;
                state.activity = activity;
                savedDetails = productDetails;
                state.productDetails = productDetails;
                savedProductId = productId;
                state.productId = productId;
                savedBasePlanId = basePlanId;
                state.basePlanId = basePlanId;
                state.offerToken = offerToken;
                state.offerId = offerId;
                state.selection = selection;
                state.label = 1;
                boolean ready = this.billingClient.isReady();
                Unit unit = Unit.INSTANCE;
                Object connected;
                // A connection is attempted only when the client is not ready. If connectWithRetry
                // suspends, this method suspends too and later resumes at label 1 with its
                // arguments restored.
                if (ready || (connected = connectWithRetryDefaults(this, null, 8000L, state, 11)) != suspended) {
                    connected = unit;
                }
                if (connected == suspended) {
                    return suspended;
                }
                // On the direct path the offer token and offer id come straight from the
                // parameters.
                savedOfferToken = offerToken;
                savedOfferId = offerId;
            }
            SubscriptionLaunchCoroutine subscriptionLaunchCoroutine = new SubscriptionLaunchCoroutine(savedDetails, savedOfferToken, savedOfferId, selection, savedProductId, savedBasePlanId, this, savedActivity, null);
            // The saved arguments are cleared before the launch step, so the continuation no
            // longer holds the Activity and ProductDetails while the flow runs.
            state.activity = null;
            state.productDetails = null;
            state.productId = null;
            state.basePlanId = null;
            state.offerToken = null;
            state.offerId = null;
            state.selection = selection;
            state.label = 2;
            result = runWhenReady(subscriptionLaunchCoroutine, state);
            if (result == suspended) {
                return suspended;
            }
        }
        BillingResult billingResult = (BillingResult) result;
        // runWhenReady returns null when the block threw. A null result therefore becomes a
        // BillingResult with response code 6 (the library's ERROR), and callers receive a non-null
        // result either way.
        if (billingResult == null) {
            billingResult = BillingResult.newBuilder().setResponseCode(6)
                    .setDebugMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{})).build();
            Objects2.checkExpressionNotNull(billingResult,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return billingResult;
    }

    /**
     * Launches a one-time product purchase the same way as launchSubscriptionFlow, using an
     * InAppLaunchCoroutine and no offer token, offer id or selection.
     */
    public final Object launchInAppFlow(Activity activity, String productId, String basePlanId, ProductDetails productDetails, ContinuationBase continuation) {
        PurchaseFlowContinuation state;
        resolve: {
            if (continuation instanceof PurchaseFlowContinuation) {
                state = (PurchaseFlowContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            state = new PurchaseFlowContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        int label = state.label;
        launched: {
            ProductDetails savedDetails;
            Activity savedActivity;
            String savedBasePlanId;
            String savedProductId;
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        ResultKt.throwOnFailure(result);
                        break launched;
                    }
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String message = new String(data, charset);
                    throw new IllegalStateException(message);
                }
                savedDetails = state.productDetails;
                savedBasePlanId = state.basePlanId;
                savedProductId = state.productId;
                savedActivity = state.activity;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                savedActivity = activity;
                state.activity = activity;
                savedProductId = productId;
                state.productId = productId;
                savedBasePlanId = basePlanId;
                state.basePlanId = basePlanId;
                state.productDetails = productDetails;
                state.label = 1;
                boolean ready = billingClient.isReady();
                Unit unit = Unit.INSTANCE;
                Object connected;
                // Same connect step as the subscription flow: backoff capped at 8000 ms, skipped
                // when the client is already ready.
                if (ready || (connected = connectWithRetryDefaults(this, null, 8000L, state, 11)) != suspended) {
                    connected = unit;
                }
                if (connected == suspended) {
                    return suspended;
                }
                savedDetails = productDetails;
            }
            // The launch block receives the same arguments whether this run started fresh or
            // resumed after connecting.
            InAppLaunchCoroutine inAppLaunchCoroutine = new InAppLaunchCoroutine(savedDetails, savedProductId, savedBasePlanId, this, savedActivity, null);
            state.activity = null;
            state.productId = null;
            state.basePlanId = null;
            state.productDetails = null;
            state.label = 2;
            result = runWhenReady(inAppLaunchCoroutine, state);
            if (result == suspended) {
                return suspended;
            }
        }
        BillingResult billingResult = (BillingResult) result;
        // A null result becomes response code 6 here too, so an exception inside the launch block
        // reaches the caller as an error result rather than as an exception.
        if (billingResult == null) {
            billingResult = BillingResult.newBuilder().setResponseCode(6)
                    .setDebugMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{})).build();
            Objects2.checkExpressionNotNull(billingResult,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return billingResult;
    }

    /**
     * Runs the acknowledge action for a purchase until it first succeeds for that order id in
     * orderIds, under the given mutex. Under the lock, an order already in orderIds returns TRUE.
     * Otherwise PurchaseActionBlock runs in mode 0 on Dispatchers.IO and its Boolean is returned,
     * with the order id added on TRUE. Every exit after locking, normal or exceptional, unlocks
     * the mutex.
     */
    public final Object acknowledgePurchase(Purchase purchase, Set orderIds, Mutex mutex, ContinuationBase continuation) {
        try {
            MutexLock lock = mutex;
            PurchaseContinuation state;
            resolve: {
                if (continuation instanceof PurchaseContinuation) {
                    state = (PurchaseContinuation) continuation;
                    int label = state.label;
                    if ((label & 0x80000000) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                state = new PurchaseContinuation(this, continuation);
            }
            Object result = state.result;
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            int label = state.label;
            String orderId;
            Set savedOrderIds;
            Throwable error;
            verified: {
                int flags;
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            lock = state.mutex;
                            orderId = state.orderId;
                            savedOrderIds = state.orderIds;
                            try {
                                ResultKt.throwOnFailure(result);
                                break verified;
                            } catch (Throwable e) {
                                error = e;
                                ((Mutex) lock).unlock(null);
                                throw error;
                            }
                        }
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        String message = new String(data, charset);
                        throw new IllegalStateException(message);
                    }
                    flags = state.flags;
                    lock = state.mutex;
                    orderId = state.orderId;
                    savedOrderIds = state.orderIds;
                    Purchase savedPurchase = state.purchase;
                    ResultKt.throwOnFailure(result);
                    purchase = savedPurchase;
                } else {
                    ResultKt.throwOnFailure(result);
                    orderId = purchase.getOrderId();
                    // A purchase without an order id cannot be tracked in the set, so it returns
                    // FALSE before the lock is taken.
                    if (orderId == null) {
                        return Boolean.FALSE;
                    }
                    state.purchase = purchase;
                    state.orderIds = orderIds;
                    state.orderId = orderId;
                    state.mutex = mutex;
                    state.flags = 0;
                    state.label = 1;
                    // The lock is held across the IO call, so two calls for the same order cannot
                    // both miss the set and both run the action.
                    if (mutex.lock(state) == suspended) {
                        return suspended;
                    }
                    savedOrderIds = orderIds;
                    flags = 0;
                }
                Boolean acknowledged;
                try {
                    // Example: the first call for order X runs the action and, on TRUE, adds X. A
                    // second call finds X in the set and returns TRUE without running it.
                    if (!savedOrderIds.contains(orderId)) {
                        state.purchase = null;
                        state.orderIds = savedOrderIds;
                        state.orderId = orderId;
                        state.mutex = lock;
                        state.flags = flags;
                        state.label = 2;
                        kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.IO;
                        // The action runs on Dispatchers.IO. Its Boolean result comes back through
                        // label 2 when the call suspends.
                        result = CoroutineLauncher.withContext(new PurchaseActionBlock(purchase, this, null, 0), io, state);
                        if (result == suspended) {
                            return suspended;
                        }
                        break verified;
                    }
                    acknowledged = Boolean.TRUE;
                } catch (Throwable e) {
                    error = e;
                    ((Mutex) lock).unlock(null);
                    throw error;
                }
                ((Mutex) lock).unlock(null);
                return acknowledged;
            }
            Boolean acknowledged;
            try {
                acknowledged = (Boolean) result;
                // A FALSE result leaves the order id out of the set, so the next call tries the
                // action again.
                if (acknowledged) {
                    savedOrderIds.add(orderId);
                }
            } catch (Throwable e) {
                error = e;
                ((Mutex) lock).unlock(null);
                throw error;
            }
            ((Mutex) lock).unlock(null);
            return acknowledged;
        } catch (Throwable thrown) {
            // Wraps the whole body so any throwable from the state machine reaches the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Consumes a purchase with the same once-per-order pattern as acknowledgePurchase, but always
     * with consumeMutex, consumedOrderIds and PurchaseActionBlock in mode 1. A null order id
     * returns FALSE, an order already consumed returns TRUE, and only a TRUE action result records
     * the order id.
     */
    public final Object consumePurchase(Purchase purchase, ContinuationBase continuation) {
        try {
            int flags = 0;
            PurchaseVerifyContinuation state;
            resolve: {
                if (continuation instanceof PurchaseVerifyContinuation) {
                    state = (PurchaseVerifyContinuation) continuation;
                    int label = state.label;
                    if ((label & 0x80000000) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                state = new PurchaseVerifyContinuation(this, continuation);
            }
            Object result = state.result;
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            int label = state.label;
            // The set is read once into a local; the check and the later add both use it while
            // consumeMutex is held.
            Set consumed = this.consumedOrderIds;
            String orderId;
            Throwable error;
            MutexLock lock;
            verified: {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            lock = state.mutex;
                            orderId = state.orderId;
                            try {
                                ResultKt.throwOnFailure(result);
                                break verified;
                            } catch (Throwable e) {
                                error = e;
                                ((Mutex) lock).unlock(null);
                                throw error;
                            }
                        }
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        String message = new String(data, charset);
                        throw new IllegalStateException(message);
                    }
                    flags = state.flags;
                    lock = state.mutex;
                    orderId = state.orderId;
                    Purchase savedPurchase = state.purchase;
                    ResultKt.throwOnFailure(result);
                    purchase = savedPurchase;
                } else {
                    ResultKt.throwOnFailure(result);
                    orderId = purchase.getOrderId();
                    if (orderId == null) {
                        return Boolean.FALSE;
                    }
                    state.purchase = purchase;
                    state.orderId = orderId;
                    // consumeMutex is also the lock that queryPurchases passes to
                    // acknowledgePurchase, so in-app acknowledge and consume calls wait for each
                    // other.
                    Mutex mutex = this.consumeMutex;
                    lock = mutex;
                    state.mutex = lock;
                    state.flags = 0;
                    state.label = 1;
                    if (mutex.lock(state) == suspended) {
                        return suspended;
                    }
                }
                Boolean done;
                try {
                    if (!consumed.contains(orderId)) {
                        state.purchase = null;
                        state.orderId = orderId;
                        state.mutex = lock;
                        state.flags = flags;
                        state.label = 2;
                        kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.IO;
                        // Mode 1 selects the consume action of PurchaseActionBlock, where
                        // acknowledgePurchase uses mode 0.
                        result = CoroutineLauncher.withContext(new PurchaseActionBlock(purchase, this, null, 1), io, state);
                        if (result == suspended) {
                            return suspended;
                        }
                        break verified;
                    }
                    done = Boolean.TRUE;
                } catch (Throwable e) {
                    error = e;
                    ((Mutex) lock).unlock(null);
                    throw error;
                }
                ((Mutex) lock).unlock(null);
                return done;
            }
            Boolean done;
            try {
                done = (Boolean) result;
                if (done) {
                    consumed.add(orderId);
                }
            } catch (Throwable e) {
                error = e;
                ((Mutex) lock).unlock(null);
                throw error;
            }
            ((Mutex) lock).unlock(null);
            return done;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs PurchaseVerifyTask in mode 2 over the list as an async job in appScope on
     * Dispatchers.IO, and suspends until the job completes. queryPurchases and querySubPurchases
     * pass their unacknowledged purchases here and iterate the returned list as Purchase objects.
     */
    public final Object awaitProductDetails(List list, ContinuationBase continuation) {
        kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.IO;
        PurchaseVerifyTask productRefreshCoroutine = new PurchaseVerifyTask(list, this, null, 2);
        // The Deferred belongs to appScope, so cancelling the caller ends only the wait and leaves
        // the task running.
        return CoroutineLauncher.async(appScope, io, productRefreshCoroutine, 2).await(continuation);
    }

    /**
     * Connects billingClient under connectMutex, retrying with exponential backoff, and treats a
     * ready client as already connected. Otherwise each attempt runs BillingConnectionCoroutine on
     * Dispatchers.IO. Response code 0, or a null result with the client ready, counts as success.
     * Codes 2, 12 and -1 (SERVICE_UNAVAILABLE, NETWORK_ERROR, SERVICE_DISCONNECTED), or a null
     * result with the client not ready, lead to a wait and a retry. Any other code is logged and
     * ends the method without a retry. On success a given service has loadConfig called.
     */
    public final Object connectWithRetry(Service service, long delay, long maxDelay, double factor, ContinuationBase continuation) {
        try {
            ConnectRetryContinuation state;
            resolve: {
                if (continuation instanceof ConnectRetryContinuation) {
                    state = (ConnectRetryContinuation) continuation;
                    int label = state.label;
                    if ((label & 0x80000000) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                state = new ConnectRetryContinuation(this, continuation);
            }
            Object result = state.result;
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            int label = state.label;
            Unit unit = Unit.INSTANCE;
            AtomicBoolean connecting = this.connecting;
            BillingClient client = this.billingClient;
            Throwable error;
            MutexLock lock;
            suspendedExit: {
                finished: {
                    Service savedService;
                    int loopFlags;
                    int lockFlags;
                    long initialDelay;
                    attempted: {
                        retry: {
                            locked: {
                                // Labels: 0 is the first entry, 1 means the lock was acquired, 3
                                // that an attempt finished and 6 that a backoff delay finished.
                                // Labels 2, 4 and 5 resume after loadConfig; they and label 7 lead
                                // straight to unlocking and returning.
                                switch (label) {
                                    case 0:
                                        {
                                            ResultKt.throwOnFailure(result);
                                            savedService = service;
                                            state.service = service;
                                            Mutex mutex = this.connectMutex;
                                            lock = mutex;
                                            state.mutex = lock;
                                            state.delay = delay;
                                            state.maxDelay = maxDelay;
                                            state.factor = factor;
                                            state.lockFlags = 0;
                                            state.label = 1;
                                            if (mutex.lock(state) == suspended) {
                                                return suspended;
                                            }
                                            lockFlags = 0;
                                            break locked;
                                        }
                                    case 1:
                                        lockFlags = state.lockFlags;
                                        factor = state.factor;
                                        maxDelay = state.maxDelay;
                                        delay = state.delay;
                                        lock = state.mutex;
                                        savedService = state.service;
                                        ResultKt.throwOnFailure(result);
                                        break locked;
                                    case 2:
                                        lock = state.mutex;
                                        break;
                                    // Resuming after an attempt restores the loop variables and
                                    // carries the attempt's result into the loop that classifies
                                    // it.
                                    case 3:
                                        delay = state.currentDelay;
                                        loopFlags = state.loopFlags;
                                        lockFlags = state.lockFlags;
                                        factor = state.factor;
                                        maxDelay = state.maxDelay;
                                        initialDelay = state.delay;
                                        lock = state.mutex;
                                        savedService = state.service;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break attempted;
                                        } catch (Throwable e) {
                                            error = e;
                                            ((Mutex) lock).unlock(null);
                                            throw error;
                                        }
                                    case 4:
                                    case 5:
                                    case 7:
                                        lock = state.mutex;
                                        break;
                                    // Resuming after a delay restores the loop variables. The next
                                    // wait is then computed before a new attempt starts.
                                    case 6:
                                        {
                                            long currentDelay = state.currentDelay;
                                            loopFlags = state.loopFlags;
                                            lockFlags = state.lockFlags;
                                            factor = state.factor;
                                            maxDelay = state.maxDelay;
                                            initialDelay = state.delay;
                                            lock = state.mutex;
                                            savedService = state.service;
                                            try {
                                                ResultKt.throwOnFailure(result);
                                            } catch (Throwable e) {
                                                error = e;
                                                ((Mutex) lock).unlock(null);
                                                throw error;
                                            }
                                            try {
                                                // The next wait is the current one times factor,
                                                // capped at maxDelay. With the defaults of 1000 ms,
                                                // 2.0 and 120000 ms, the waits are 1000, 2000, 4000
                                                // and so on up to 64000. The next value, 128000, is
                                                // capped to 120000, and every later wait stays at
                                                // 120000.
                                                delay = (long) (currentDelay * factor);
                                                if (delay > maxDelay) {
                                                    delay = maxDelay;
                                                }
                                                LogFactory.getInstance().onFailure("reConnect delay " + delay);
                                                break retry;
                                            } catch (Throwable e) {
                                                error = e;
                                                ((Mutex) lock).unlock(null);
                                                throw error;
                                            }
                                        }
                                    // An unknown label means the state object was resumed in a way
                                    // this method does not handle, so it throws.
                                    default:
                                        {
                                            byte[] data = {};
                                            byte[] key = {};
                                            int index = 0;
                                            int keyIndex = 0;
                                            while (index < data.length) {
                                                if (keyIndex >= 8) {
                                                    keyIndex = 0;
                                                }
                                                data[index] ^= key[keyIndex];
                                                index++;
                                                keyIndex++;
                                            }
                                            Charset charset = StandardCharsets.UTF_8;
                                            String message = new String(data, charset);
                                            throw new IllegalStateException(message);
                                        }
                                }
                                try {
                                    ResultKt.throwOnFailure(result);
                                    break finished;
                                } catch (Throwable e) {
                                    error = e;
                                    ((Mutex) lock).unlock(null);
                                    throw error;
                                }
                            }
                            boolean ready;
                            try {
                                ready = client.isReady();
                            } catch (Throwable e) {
                                error = e;
                                ((Mutex) lock).unlock(null);
                                throw error;
                            }
                            // An already ready client needs no attempt: the connecting flag is set
                            // and the method finishes, after letting the service load its config
                            // when one was given.
                            if (ready) {
                                try {
                                    AppLogger logger = LogFactory.getInstance();
                                    byte[] data = {};
                                    byte[] key = {};
                                    int keyIndex = 0;
                                    int index = 0;
                                    while (index < data.length) {
                                        if (keyIndex >= 8) {
                                            keyIndex = 0;
                                        }
                                        data[index] ^= key[keyIndex];
                                        index++;
                                        keyIndex++;
                                    }
                                    Charset charset = StandardCharsets.UTF_8;
                                    logger.onMessage(new String(data, charset));
                                    connecting.set(true);
                                    if (savedService != null) {
                                        state.service = null;
                                        state.mutex = lock;
                                        state.delay = delay;
                                        state.maxDelay = maxDelay;
                                        state.factor = factor;
                                        state.lockFlags = lockFlags;
                                        state.loopFlags = 0;
                                        state.label = 2;
                                        if (savedService.loadConfig(state) == suspended) {
                                            return suspended;
                                        }
                                    }
                                    break finished;
                                } catch (Throwable e) {
                                    error = e;
                                }
                                ((Mutex) lock).unlock(null);
                                throw error;
                            }
                            // initialDelay keeps the starting value stored in state, while delay
                            // becomes the growing wait of the loop.
                            loopFlags = 0;
                            initialDelay = delay;
                        }
                        try {
                            // Each attempt gets a fresh random seed, which is passed to
                            // BillingConnectionCoroutine.
                            int seed = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE);
                            state.service = savedService;
                            state.mutex = lock;
                            state.delay = initialDelay;
                            state.maxDelay = maxDelay;
                            state.factor = factor;
                            state.lockFlags = lockFlags;
                            state.loopFlags = loopFlags;
                            state.currentDelay = delay;
                            state.label = 3;
                            kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.IO;
                            // The attempt runs on Dispatchers.IO with the mutex still held, so the
                            // lock covers the whole loop, including every wait.
                            result = CoroutineLauncher.withContext(new BillingConnectionCoroutine(this, seed, null), io, state);
                            if (result == suspended) {
                                break suspendedExit;
                            }
                        } catch (Throwable e) {
                            error = e;
                            ((Mutex) lock).unlock(null);
                            throw error;
                        }
                    }
                    // Each pass classifies one attempt result. A thrown exception breaks out of
                    // the loop so the mutex is unlocked before the exception is rethrown.
                    while (true) {
                        try {
                            BillingResult billingResult = (BillingResult) result;
                            Integer code;
                            if (billingResult != null) {
                                int responseCode = billingResult.getResponseCode();
                                code = new Integer(responseCode);
                            } else {
                                code = null;
                            }
                            // Response code 0 is the library's OK; the service's config is loaded
                            // only here and on the other success paths, never after a final error.
                            if (code != null && code.intValue() == 0) {
                                if (savedService != null) {
                                    state.service = null;
                                    state.mutex = lock;
                                    state.delay = initialDelay;
                                    state.maxDelay = maxDelay;
                                    state.factor = factor;
                                    state.lockFlags = lockFlags;
                                    state.loopFlags = loopFlags;
                                    state.currentDelay = delay;
                                    state.label = 4;
                                    if (savedService.loadConfig(state) == suspended) {
                                        return suspended;
                                    }
                                }
                                break finished;
                            }
                            // A null result while the client reports ready is treated as success,
                            // like an attempt that returned code 0.
                            if (billingResult == null && client.isReady()) {
                                AppLogger logger = LogFactory.getInstance();
                                byte[] data = {};
                                byte[] key = {};
                                int index = 0;
                                int keyIndex = 0;
                                while (index < data.length) {
                                    if (keyIndex >= 8) {
                                        keyIndex = 0;
                                    }
                                    data[index] ^= key[keyIndex];
                                    index++;
                                    keyIndex++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                logger.onMessage(new String(data, charset));
                                connecting.set(true);
                                if (savedService != null) {
                                    state.service = null;
                                    state.mutex = lock;
                                    state.delay = initialDelay;
                                    state.maxDelay = maxDelay;
                                    state.factor = factor;
                                    state.lockFlags = lockFlags;
                                    state.loopFlags = loopFlags;
                                    state.currentDelay = delay;
                                    state.label = 5;
                                    if (savedService.loadConfig(state) == suspended) {
                                        return suspended;
                                    }
                                }
                                break finished;
                            }
                            // Reached only for a non-null result whose code is not 0, 2, 12 or -1.
                            // The error is final, the service is not asked to load its config, and
                            // the method returns Unit just as on success.
                            if ((code == null || code.intValue() != 2) && ((code == null
                                    || code.intValue() != 12) && (code == null || code.intValue() != -1)
                                    && billingResult != null)) {
                                AppLogger logger = LogFactory.getInstance();
                                String debugMessage = billingResult.getDebugMessage();
                                logger.onMessage("startConnection error,code = " + code + " msg = " + debugMessage);
                                if (savedService != null) {
                                    String failureMessage = billingResult.getDebugMessage();
                                    state.service = null;
                                    state.mutex = lock;
                                    state.delay = initialDelay;
                                    state.maxDelay = maxDelay;
                                    state.factor = factor;
                                    state.lockFlags = lockFlags;
                                    state.loopFlags = loopFlags;
                                    state.currentDelay = delay;
                                    state.label = 7;
                                    LogFactory.getInstance().onFailure("BillingPayManagerProxy init onConnectionFailed: responseCode=" + code
                                            + ", debugMessage=" + failureMessage);
                                    if (unit == suspended) {
                                        return suspended;
                                    }
                                }
                                break finished;
                            }
                            // Transient failure: wait, then back off exponentially up to maxDelay
                            state.service = savedService;
                            state.mutex = lock;
                            state.delay = initialDelay;
                            state.maxDelay = maxDelay;
                            state.factor = factor;
                            state.lockFlags = lockFlags;
                            state.loopFlags = loopFlags;
                            state.currentDelay = delay;
                            state.label = 6;
                            if (kotlinx.coroutines.DelayKt.delay(delay, state) == suspended) {
                                return suspended;
                            }
                            delay = (long) (delay * factor);
                            if (delay > maxDelay) {
                                delay = maxDelay;
                            }
                            LogFactory.getInstance().onFailure("reConnect delay " + delay);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        try {
                            int seed = kotlin.random.Random.Default.nextInt(Integer.MAX_VALUE);
                            state.service = savedService;
                            state.mutex = lock;
                            state.delay = initialDelay;
                            state.maxDelay = maxDelay;
                            state.factor = factor;
                            state.lockFlags = lockFlags;
                            state.loopFlags = loopFlags;
                            state.currentDelay = delay;
                            state.label = 3;
                            kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.IO;
                            result = CoroutineLauncher.withContext(new BillingConnectionCoroutine(this, seed, null), io, state);
                            if (result == suspended) {
                                break suspendedExit;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    ((Mutex) lock).unlock(null);
                    throw error;
                }
                ((Mutex) lock).unlock(null);
                return unit;
            }
            // Exit taken when an attempt suspends; the lock stays held while suspended and is
            // released when the resumed run finishes.
            try {
                return suspended;
            } catch (Throwable e) {
                error = e;
            }
            ((Mutex) lock).unlock(null);
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lists owned in-app purchases and reconciles them. Purchased items that are already
     * acknowledged and listed in billingState.sources are announced as INAPP_ACTIVE.
     * Unacknowledged purchased items are collected as pending, and if nothing was active an
     * INAPP_EMPTY event is sent. The pending list goes through awaitProductDetails. Each returned
     * purchase is then acknowledged when its product is in sources, or consumed when it is in
     * completedList, with cached details replayed after success. The queried list is returned in
     * every case.
     */
    public final Object queryPurchases(ContinuationBase continuation) {
        try {
            QueryPurchasesContinuation state;
            resolve: {
                if (continuation instanceof QueryPurchasesContinuation) {
                    state = (QueryPurchasesContinuation) continuation;
                    int label = state.label;
                    if ((label & 0x80000000) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                state = new QueryPurchasesContinuation(this, continuation);
            }
            Object result = state.result;
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            int label = state.label;
            Unit unit = Unit.INSTANCE;
            BillingCallbackHolder holder = this.billingState;
            Iterator iterator = null;
            PurchasesResult purchasesResult = null;
            Purchase consumed = null;
            QueryPurchasesContinuation consumeState = null;
            int consumeFlags = 0;
            Unit consumeUnit = null;
            Object consumeResult = null;
            int ackFlags = 0;
            Purchase acknowledged = null;
            Iterator ackIterator = null;
            PurchasesResult ackResult = null;
            boolean verified = false;
            Unit loopUnit = null;
            int step;
            // Labels: 1 means the query is done and 2 that an active event was delivered mid-scan.
            // Label 3 follows the empty event, 4 awaitProductDetails, 5 an acknowledge and 6 the
            // active event after it. Labels 7 and 9 follow a replay of cached details, and 8 a
            // consume. The step variable picks the part of the processing loop to continue with.
            loop: {
                listed: {
                    List pending;
                    emptyHandled: {
                        Iterator scan;
                        List active;
                        int scanFlags;
                        scanning: {
                            switch (label) {
                                case 0:
                                    {
                                        ResultKt.throwOnFailure(result);
                                        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                                .setProductType(StringDecoder.decode(new byte[]{},
                                                new byte[]{})).build();
                                        Objects2.checkExpressionNotNull(params,
                                                StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                        state.label = 1;
                                        // The product type for the query is a fixed constant;
                                        // querySubPurchases uses the same call with a constant of
                                        // its own.
                                        result = BillingClientKotlinKt.queryPurchasesAsync(this.billingClient, params, state);
                                        if (result == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    }
                                case 1:
                                    ResultKt.throwOnFailure(result);
                                    break;
                                case 2:
                                    scanFlags = state.flags;
                                    scan = state.iterator;
                                    active = state.acknowledged;
                                    pending = state.pending;
                                    purchasesResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    break scanning;
                                case 3:
                                    pending = state.pending;
                                    purchasesResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    loopUnit = unit;
                                    break emptyHandled;
                                case 4:
                                    purchasesResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    loopUnit = unit;
                                    break listed;
                                case 5:
                                    ackFlags = state.flags;
                                    acknowledged = state.purchase;
                                    ackIterator = state.iterator;
                                    ackResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    loopUnit = unit;
                                    step = 1;
                                    break loop;
                                case 6:
                                    verified = state.verified;
                                    ackFlags = state.flags;
                                    acknowledged = state.purchase;
                                    ackIterator = state.iterator;
                                    ackResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    loopUnit = unit;
                                    step = 2;
                                    break loop;
                                case 7:
                                case 9:
                                    iterator = state.iterator;
                                    purchasesResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    loopUnit = unit;
                                    step = 0;
                                    break loop;
                                case 8:
                                    consumeFlags = state.flags;
                                    consumed = state.purchase;
                                    iterator = state.iterator;
                                    purchasesResult = state.purchasesResult;
                                    ResultKt.throwOnFailure(result);
                                    consumeState = state;
                                    consumeUnit = unit;
                                    consumeResult = result;
                                    step = 3;
                                    break loop;
                                default:
                                    {
                                        byte[] data = {};
                                        byte[] key = {};
                                        int index = 0;
                                        int keyIndex = 0;
                                        while (index < data.length) {
                                            keyIndex = keyIndex >= 8 ? 0 : keyIndex;
                                            data[index] ^= key[keyIndex];
                                            index++;
                                            keyIndex++;
                                        }
                                        throw new IllegalStateException(new String(data, StandardCharsets.UTF_8));
                                    }
                            }
                            purchasesResult = (PurchasesResult) result;
                            // On a non-zero response the error is logged and the result's purchase
                            // list is returned with no events at all, so a failed query sends no
                            // INAPP_EMPTY event either.
                            if (purchasesResult.getBillingResult().getResponseCode() != 0) {
                                LogFactory.getInstance().onFailure("queryPurchasesAsync inApp error code "
                                        + purchasesResult.getBillingResult().getResponseCode() + ",msg="
                                        + purchasesResult.getBillingResult().getDebugMessage());
                                return purchasesResult.getPurchasesList();
                            }
                            // pending collects unacknowledged purchases for the
                            // acknowledge/consume pass; active only counts acknowledged ones for
                            // the empty check.
                            pending = new ArrayList<>();
                            active = new ArrayList<>();
                            scan = purchasesResult.getPurchasesList().iterator();
                            scanFlags = 0;
                        }
                        while (scan.hasNext()) {
                            Purchase purchase = (Purchase) scan.next();
                            LogFactory.getInstance().onMessage("queryInAppPurchase Purchase is " + purchase);
                            List<String> products = purchase.getProducts();
                            byte[] data = {};
                            byte[] key = {};
                            int keyIndex = 0;
                            int index = 0;
                            while (index < data.length) {
                                keyIndex = keyIndex >= 8 ? 0 : keyIndex;
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            Objects2.checkExpressionNotNull(products, new String(data, StandardCharsets.UTF_8));
                            String productId = (String) ListUtils.getOrNull(products, 0);
                            // Purchase state 1 is PURCHASED. Pending or unspecified purchases, and
                            // purchases without a first product id, are skipped entirely, and only
                            // the first product id of a purchase is considered.
                            if (productId != null && purchase.getPurchaseState() == 1) {
                                if (purchase.isAcknowledged()) {
                                    // An acknowledged purchase whose product is not in sources is
                                    // neither active nor pending and causes no event.
                                    if (holder.sources.contains(productId)) {
                                        active.add(purchase);
                                        BillingEvent event = new BillingEvent(BillingEventType.INAPP_ACTIVE, purchase, productId);
                                        state.purchasesResult = purchasesResult;
                                        state.pending = pending;
                                        state.acknowledged = active;
                                        state.iterator = scan;
                                        state.purchase = null;
                                        state.flags = scanFlags;
                                        state.label = 2;
                                        // emitEvent suspends until signalChannel delivers, so the
                                        // scan waits for each active event to be handled before
                                        // looking at the next purchase.
                                        if (emitEvent(event, state) == suspended) {
                                            return suspended;
                                        }
                                    }
                                } else {
                                    // Unacknowledged purchases are collected whatever their
                                    // product, and the sources and completedList checks happen
                                    // after awaitProductDetails.
                                    pending.add(purchase);
                                }
                            }
                        }
                        loopUnit = unit;
                        // active counts only acknowledged products from sources, so a list holding
                        // only pending purchases still produces INAPP_EMPTY.
                        if (active.size() == 0) {
                            BillingEventType type = BillingEventType.INAPP_EMPTY;
                            byte[] data = {-105, 70};
                            byte[] key = {};
                            int index = 0;
                            int keyIndex = 0;
                            while (index < 2) {
                                keyIndex = keyIndex >= 8 ? 0 : keyIndex;
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            // The empty event carries a Purchase built from a constant string with
                            // an empty signature, and an empty product id.
                            BillingEvent event = new BillingEvent(type, new Purchase(new String(data, StandardCharsets.UTF_8), ""), "");
                            state.purchasesResult = purchasesResult;
                            state.pending = pending;
                            state.acknowledged = null;
                            state.iterator = null;
                            state.purchase = null;
                            state.label = 3;
                            if (emitEvent(event, state) == suspended) {
                                return suspended;
                            }
                        }
                    }
                    state.purchasesResult = purchasesResult;
                    state.pending = null;
                    state.acknowledged = null;
                    state.iterator = null;
                    state.purchase = null;
                    state.label = 4;
                    // The list returned by awaitProductDetails, not the original pending list,
                    // drives the acknowledge and consume pass.
                    result = awaitProductDetails(pending, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                iterator = ((List) result).iterator();
                step = 0;
            }
            // Step 0 takes the next purchase and step 1 handles an acknowledge result. Step 2
            // replays cached details after an active event, and the default step handles a consume
            // result.
            while (true) {
                switch (step) {
                    case 0:
                        if (iterator.hasNext()) {
                            Purchase purchase = (Purchase) iterator.next();
                            List<String> products = purchase.getProducts();
                            byte[] data = {};
                            byte[] key = {};
                            int index = 0;
                            int keyIndex = 0;
                            while (index < data.length) {
                                keyIndex = keyIndex >= 8 ? 0 : keyIndex;
                                data[index] ^= key[keyIndex];
                                index++;
                                keyIndex++;
                            }
                            Objects2.checkExpressionNotNull(products, new String(data, StandardCharsets.UTF_8));
                            String productId = (String) ListUtils.getOrNull(products, 0);
                            if (productId != null) {
                                // Products in sources are acknowledged through
                                // acknowledgedOrderIds under consumeMutex. An order acknowledged
                                // earlier returns TRUE without repeating the action, and it still
                                // gets an INAPP_ACTIVE event and a replay.
                                if (holder.sources.contains(productId)) {
                                    state.purchasesResult = purchasesResult;
                                    state.pending = null;
                                    state.acknowledged = null;
                                    state.iterator = iterator;
                                    state.purchase = purchase;
                                    state.flags = 0;
                                    state.label = 5;
                                    result = acknowledgePurchase(purchase, this.acknowledgedOrderIds, this.consumeMutex, state);
                                    if (result == suspended) {
                                        return suspended;
                                    }
                                    ackResult = purchasesResult;
                                    ackIterator = iterator;
                                    acknowledged = purchase;
                                    ackFlags = 0;
                                    step = 1;
                                    continue;
                                }
                                consumeUnit = loopUnit;
                                // Products in completedList are consumed. A product found in both
                                // collections is only acknowledged, because the sources check
                                // comes first.
                                if (holder.completedList.contains(productId)) {
                                    state.purchasesResult = purchasesResult;
                                    state.pending = null;
                                    state.acknowledged = null;
                                    state.iterator = iterator;
                                    state.purchase = purchase;
                                    state.flags = 0;
                                    state.label = 8;
                                    consumeResult = consumePurchase(purchase, state);
                                    if (consumeResult == suspended) {
                                        return suspended;
                                    }
                                    consumed = purchase;
                                    consumeState = state;
                                    consumeFlags = 0;
                                    step = 3;
                                    continue;
                                }
                                // A product in neither collection is skipped, as is a purchase
                                // with no first product id just below.
                                break;
                            }
                            consumeUnit = loopUnit;
                            break;
                        }
                        // When the iterator is exhausted, the full queried list is returned,
                        // including purchases that were skipped or failed.
                        return purchasesResult.getPurchasesList();
                    case 1:
                        // A FALSE acknowledge result sends no event and replays nothing. The order
                        // stays out of acknowledgedOrderIds, so the next query retries it.
                        verified = (Boolean) result;
                        LogFactory.getInstance().onMessage(acknowledged.getOrderId() + " pass Verify ,acknowledgePurchase = " + verified);
                        if (verified) {
                            BillingEventType type = BillingEventType.INAPP_ACTIVE;
                            List<String> products = acknowledged.getProducts();
                            Objects2.checkExpressionNotNull(products,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String productId = (String) ListUtils.getOrNull(products, 0);
                            if (productId == null) {
                                productId = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                            BillingEvent event = new BillingEvent(type, acknowledged, productId);
                            state.purchasesResult = ackResult;
                            state.pending = null;
                            state.acknowledged = null;
                            state.iterator = ackIterator;
                            state.purchase = acknowledged;
                            state.flags = ackFlags;
                            state.verified = verified;
                            state.label = 6;
                            if (emitEvent(event, state) == suspended) {
                                return suspended;
                            }
                            step = 2;
                            continue;
                        }
                        consumeUnit = loopUnit;
                        iterator = ackIterator;
                        purchasesResult = ackResult;
                        break;
                    case 2:
                        {
                            state.purchasesResult = ackResult;
                            state.pending = null;
                            state.acknowledged = null;
                            state.iterator = ackIterator;
                            state.purchase = null;
                            state.flags = ackFlags;
                            state.verified = verified;
                            state.label = 7;
                            // Cached purchase details for this order are replayed and removed only
                            // once the active event has been handled.
                            restoreCachedPurchase(acknowledged);
                            if (loopUnit == suspended) {
                                return suspended;
                            }
                            iterator = ackIterator;
                            purchasesResult = ackResult;
                            step = 0;
                            continue;
                        }
                    default:
                        {
                            // After a successful consume the cached details are replayed, but no
                            // event is emitted for consumed purchases.
                            boolean consumedOk = (Boolean) consumeResult;
                            LogFactory.getInstance().onMessage(consumed.getOrderId() + " pass Verify ,consumePurchase = " + consumedOk);
                            if (consumedOk) {
                                consumeState.purchasesResult = purchasesResult;
                                consumeState.pending = null;
                                consumeState.acknowledged = null;
                                consumeState.iterator = iterator;
                                consumeState.purchase = null;
                                consumeState.flags = consumeFlags;
                                consumeState.verified = consumedOk;
                                consumeState.label = 9;
                                restoreCachedPurchase(consumed);
                                if (consumeUnit == suspended) {
                                    return suspended;
                                }
                                loopUnit = consumeUnit;
                                state = consumeState;
                                step = 0;
                                continue;
                            }
                            state = consumeState;
                            break;
                        }
                }
                loopUnit = consumeUnit;
                step = 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a billing block once the client is usable and returns its result, or null if the block
     * threw an Exception. If no connection has been marked and the client is not ready, the block
     * goes to a LoadCoroutine in appScope, and this call suspends until that coroutine resumes
     * pendingResult. If the client is ready but the connecting flag is not yet set, the flag is
     * set and a PendingLoadCoroutine is launched before the block runs here directly.
     */
    public final Object runWhenReady(ActionFunction block, ContinuationBase continuation) {
        RunWhenReadyContinuation state;
        resolve: {
            if (continuation instanceof RunWhenReadyContinuation) {
                state = (RunWhenReadyContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            state = new RunWhenReadyContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        int label = state.label;
        Throwable error;
        // Label 1 resumes after the block ran directly, and label 2 after the LoadCoroutine path;
        // only the label 1 path turns an Exception into a logged null.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String message = new String(data, charset);
                    throw new IllegalStateException(message);
                }
                ResultKt.throwOnFailure(result);
                return result;
            }
            try {
                ResultKt.throwOnFailure(result);
                return result;
            } catch (Exception e) {
                error = e;
            }
        } else {
            ResultKt.throwOnFailure(result);
            AtomicBoolean connecting = this.connecting;
            boolean started = connecting.get();
            BillingManager2 scope = this.appScope;
            BillingClient client = this.billingClient;
            // A set connecting flag skips the connect step even if the client is not ready at this
            // moment, and the block then runs directly.
            if (!started && !client.isReady()) {
                // Not connected yet: connect first, then run the block and resume with its result
                state.block = block;
                state.label = 2;
                // pendingResult wraps this call's intercepted continuation. LoadCoroutine receives
                // it, and the value it resumes with becomes this method's result.
                LoadFunction pendingResult = new LoadFunction(1, SystemUtilsKt.interceptedOrSelf(state));
                pendingResult.initCancellability();
                // The LoadCoroutine is launched in appScope rather than in the caller's context,
                // so its Job is not a child of the caller's Job.
                CoroutineLauncher.launch(scope, null, null, new LoadCoroutine(this, null, block, pendingResult), 3);
                result = pendingResult.getResult();
                if (result == suspended) {
                    return suspended;
                }
                return result;
            }
            // Only the first caller to see a ready client with the flag still clear launches the
            // PendingLoadCoroutine, because the flag is set right before the launch.
            if (client.isReady() && !connecting.get()) {
                AppLogger logger = LogFactory.getInstance();
                byte[] data = {};
                byte[] key = {};
                int keyIndex = 0;
                int index = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                logger.onDebug(new String(data, charset));
                connecting.set(true);
                CoroutineLauncher.launch(scope, null, null, new PendingLoadCoroutine(this, null), 3);
            }
            try {
                AppLogger logger = LogFactory.getInstance();
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                logger.onDebug(new String(data, charset));
                state.block = null;
                state.label = 1;
                // The block runs in the caller's coroutine; if it suspends, its result arrives at
                // label 1.
                result = block.invoke(state);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            } catch (Exception e) {
                error = e;
            }
        }
        // Only Exception is caught. The message is logged and null returned, which the launch
        // methods turn into error code 6 and fetchProducts into an empty list.
        LogFactory.getInstance().onFailure("Execute block failed: " + error.getMessage());
        return null;
    }

    /**
     * Publishes one event: it sets eventFlow to the event, suspends until signalChannel yields a
     * signal, then sets eventFlow back to null. A MutableStateFlow keeps only its latest value, so
     * waiting for the signal keeps the next event from replacing this one before it was handled.
     */
    public final Object emitEvent(BillingEvent event, ContinuationBase continuation) {
        EmitEventContinuation state;
        resolve: {
            if (continuation instanceof EmitEventContinuation) {
                state = (EmitEventContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            state = new EmitEventContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        int label = state.label;
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.flow.MutableStateFlow flow = this.eventFlow;
        signalled: {
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label == 3) {
                            ResultKt.throwOnFailure(result);
                            return unit;
                        }
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        String message = new String(data, charset);
                        throw new IllegalStateException(message);
                    }
                    ResultKt.throwOnFailure(result);
                    break signalled;
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                state.label = 1;
                // Emitting to a MutableStateFlow sets its value without suspending, so execution
                // goes straight on to the wait.
                flow.emit(event, state);
                if (unit == suspended) {
                    return suspended;
                }
            }
            state.label = 2;
            // If no signal arrives, the caller stays suspended here, and so does the whole
            // purchase query that sent the event.
            if (signalChannel.awaitSignal(state) == suspended) {
                return suspended;
            }
        }
        // Reset the state so the same event can be emitted again later
        state.label = 3;
        flow.emit(null, state);
        if (unit == suspended) {
            return suspended;
        }
        return unit;
    }

    /**
     * Requires a non-null application and purchase; purchaseInfo may be null.
     * restoreCachedPurchase calls this with the details parsed from the cache.
     */
    public final void trackPurchase(Application application, PurchaseInfo purchaseInfo, Purchase purchase) {
        Objects2.checkParameterNotNull(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Objects2.checkParameterNotNull(purchase,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Launches ProductRefresher for the given ids in appScope and returns at once without waiting.
     */
    public final void sendEvent(String productId, String oemId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        kotlinx.coroutines.NonCancellable context = kotlinx.coroutines.NonCancellable.INSTANCE;
        ProductRefresher productRefresher = new ProductRefresher(this, productId, oemId, null);
        // NonCancellable in the launch context replaces the scope's Job as parent, so cancelling
        // appScope does not stop the refresh.
        CoroutineLauncher.launch(appScope, context, null, productRefresher, 2);
    }

    /**
     * Fetches products through runWhenReady with a ProductQueryBlock while holding purchaseMutex,
     * so the client is connected first when needed. A null result, including one from a block that
     * threw, becomes an empty list, and the mutex is released on every exit.
     */
    public final Object fetchProducts(ContinuationBase continuation) {
        try {
            FetchProductsContinuation state;
            resolve: {
                if (continuation instanceof FetchProductsContinuation) {
                    state = (FetchProductsContinuation) continuation;
                    int label = state.label;
                    if ((label & 0x80000000) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                state = new FetchProductsContinuation(this, continuation);
            }
            Object result = state.result;
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            int label = state.label;
            Throwable error;
            MutexLock lock;
            queried: {
                int flags;
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            lock = state.mutex;
                            try {
                                ResultKt.throwOnFailure(result);
                                break queried;
                            } catch (Throwable e) {
                                error = e;
                                ((Mutex) lock).unlock(null);
                                throw error;
                            }
                        }
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        String message = new String(data, charset);
                        throw new IllegalStateException(message);
                    }
                    flags = state.flags;
                    lock = state.mutex;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Mutex mutex = this.purchaseMutex;
                    state.mutex = mutex;
                    state.flags = 0;
                    state.label = 1;
                    // If another fetch holds the lock, this call suspends and resumes at label 1
                    // once the lock is granted.
                    if (mutex.lock(state) == suspended) {
                        return suspended;
                    }
                    lock = mutex;
                    flags = 0;
                }
                try {
                    AppLogger logger = LogFactory.getInstance();
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    logger.onFailure(new String(data, charset));
                    ProductQueryBlock productQueryBlock = new ProductQueryBlock(this, null);
                    state.mutex = lock;
                    state.flags = flags;
                    state.label = 2;
                    // The lock stays held while runWhenReady suspends, including any connect step
                    // it starts.
                    result = runWhenReady(productQueryBlock, state);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    error = e;
                    ((Mutex) lock).unlock(null);
                    throw error;
                }
            }
            List list;
            try {
                List found = (List) result;
                // Callers get an empty list rather than null whether the query found nothing or
                // failed.
                list = found == null ? kotlin.collections.CollectionsKt.emptyList() : found;
            } catch (Throwable e) {
                error = e;
                ((Mutex) lock).unlock(null);
                throw error;
            }
            ((Mutex) lock).unlock(null);
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replays purchase details cached by reportPurchase. It looks up the order id and splits the
     * stored string. When that yields at least eight fields, it builds a PurchaseInfo, passes it
     * to trackPurchase with billingState.app, and removes the entry.
     */
    public final Unit restoreCachedPurchase(Purchase purchase) {
        LogFactory.getInstance().onMessage("" + purchase.getOrderId());
        String orderId = purchase.getOrderId();
        Unit unit = Unit.INSTANCE;
        // Without an order id there is no cache key, so nothing is looked up or removed.
        if (orderId == null) {
            return unit;
        }
        KeyValueStore cache = this.purchaseCache;
        // No entry for the order means nothing was cached for it, and the method returns without
        // calling trackPurchase.
        String cached = cache.get2(orderId);
        if (cached != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            PurchaseInfo purchaseInfo = null;
            Object parsed = null;
            parse: {
                Object outcome;
                try {
                    List parts = StringRanges.split(cached, 0,
                            new String[]{}, 6);
                    // Fields beyond the eighth are ignored. With fewer than eight, parsed stays
                    // null, so the entry is kept and a later call meets it again.
                    if (parts.size() < 8) {
                        break parse;
                    }
                    String priceText = (String) parts.get(0);
                    Objects2.checkParameterNotNull(priceText, "<this>");
                    Double price;
                    try {
                        // A price that is not a valid double becomes null rather than failing the
                        // entry. For example, "4.99" gives 4.99 and an empty field gives null.
                        if (NumberFormats.isDouble(priceText)) {
                            price = Double.parseDouble(priceText);
                        } else {
                            price = null;
                        }
                    } catch (NumberFormatException e) {
                        price = null;
                    }
                    CharSequence currencyText = (CharSequence) parts.get(1);
                    // Empty fields are read back as null; for example, an empty sixth field gives
                    // offerId null.
                    String currency = (String) (currencyText.length() == 0 ? null : currencyText);
                    CharSequence typeText = (CharSequence) parts.get(2);
                    String purchaseType = (String) (typeText.length() == 0 ? null : typeText);
                    CharSequence productText = (CharSequence) parts.get(3);
                    String productId = (String) (productText.length() == 0 ? null : productText);
                    CharSequence basePlanText = (CharSequence) parts.get(4);
                    String basePlanId = (String) (basePlanText.length() == 0 ? null : basePlanText);
                    CharSequence offerText = (CharSequence) parts.get(5);
                    String offerId = (String) (offerText.length() == 0 ? null : offerText);
                    CharSequence planKeyText = (CharSequence) parts.get(6);
                    String planKey = (String) (planKeyText.length() == 0 ? null : planKeyText);
                    CharSequence offerKindText = (CharSequence) parts.get(7);
                    String offerKind = (String) (offerKindText.length() == 0 ? null : offerKindText);
                    outcome = new PurchaseInfo(price, currency, purchaseType, productId, basePlanId, offerId, planKey, offerKind);
                } catch (Throwable e) {
                    outcome = ResultKt.createFailure(e);
                }
                // An exception while building the info is captured as a Failure and treated like
                // an unparseable entry, which stays in the cache.
                if (!(outcome instanceof kotlin.Result.Failure)) {
                    parsed = outcome;
                }
                purchaseInfo = (PurchaseInfo) parsed;
                parsed = purchaseInfo;
            }
            // The entry is removed only after trackPurchase returns, so an exception there leaves
            // it in the cache.
            if (parsed != null) {
                trackPurchase(billingState.app, purchaseInfo, purchase);
                cache.remove(orderId);
                LogFactory.getInstance().onMessage("trackCacheEventIfExist supplement report orderId=".concat(orderId));
            }
        }
        return unit;
    }

    /**
     * Lists owned subscriptions and reconciles them like queryPurchases, with three differences.
     * Every acknowledged, purchased subscription is announced as SUBS_ACTIVE without a sources
     * check, and the empty event is SUBS_EMPTY. Every purchase returned for the pending list is
     * acknowledged with subscriptionOrderIds under subscribeMutex, and there is no consume branch.
     * A successful acknowledge emits SUBS_ACTIVE and then replays cached details. The queried list
     * is returned in every case.
     */
    public final Object querySubPurchases(ContinuationBase continuation) {
        try {
            PurchaseQueryContinuation state;
            resolve: {
                if (continuation instanceof PurchaseQueryContinuation) {
                    state = (PurchaseQueryContinuation) continuation;
                    int label = state.label;
                    if ((label & 0x80000000) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resolve;
                    }
                }
                state = new PurchaseQueryContinuation(this, continuation);
            }
            Object result = state.result;
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            PurchasesResult purchasesResult;
            Iterator iterator;
            Purchase current;
            verifying: {
                nextPurchase: {
                    listed: {
                        List pending;
                        emptyHandled: {
                            int scanFlags;
                            List active;
                            Iterator scan;
                            scanning: {
                                // Labels follow queryPurchases: 1 query, 2 mid-scan event, 3 empty
                                // event, 4 pending list processed, 5 acknowledge, 6 active event
                                // after acknowledge, 7 details replayed.
                                switch (state.label) {
                                    case 0:
                                        {
                                            ResultKt.throwOnFailure(result);
                                            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                                                    .setProductType(StringDecoder.decode(new byte[]{},
                                                    new byte[]{})).build();
                                            Objects2.checkExpressionNotNull(params,
                                                    StringDecoder.decode(new byte[]{},
                                                    new byte[]{}));
                                            state.label = 1;
                                            result = BillingClientKotlinKt.queryPurchasesAsync(this.billingClient, params, state);
                                            if (result == suspended) {
                                                return suspended;
                                            }
                                            break;
                                        }
                                    case 1:
                                        ResultKt.throwOnFailure(result);
                                        break;
                                    case 2:
                                        scanFlags = state.flags;
                                        scan = state.iterator;
                                        active = state.acknowledged;
                                        pending = state.pending;
                                        purchasesResult = state.purchasesResult;
                                        ResultKt.throwOnFailure(result);
                                        break scanning;
                                    case 3:
                                        pending = state.pending;
                                        purchasesResult = state.purchasesResult;
                                        ResultKt.throwOnFailure(result);
                                        break emptyHandled;
                                    case 4:
                                        purchasesResult = state.purchasesResult;
                                        ResultKt.throwOnFailure(result);
                                        break listed;
                                    case 5:
                                        current = state.purchase;
                                        iterator = state.iterator;
                                        purchasesResult = state.purchasesResult;
                                        ResultKt.throwOnFailure(result);
                                        break verifying;
                                    case 6:
                                        {
                                            boolean verified = state.verified;
                                            Purchase savedPurchase = state.purchase;
                                            iterator = state.iterator;
                                            purchasesResult = state.purchasesResult;
                                            ResultKt.throwOnFailure(result);
                                            state.purchasesResult = purchasesResult;
                                            state.pending = null;
                                            state.acknowledged = null;
                                            state.iterator = iterator;
                                            state.purchase = null;
                                            state.verified = verified;
                                            state.label = 7;
                                            restoreCachedPurchase(savedPurchase);
                                            if (Unit.INSTANCE == suspended) {
                                                return suspended;
                                            }
                                            break nextPurchase;
                                        }
                                    case 7:
                                        iterator = state.iterator;
                                        purchasesResult = state.purchasesResult;
                                        ResultKt.throwOnFailure(result);
                                        break nextPurchase;
                                    default:
                                        {
                                            byte[] data = {};
                                            byte[] key = {};
                                            int index = 0;
                                            int keyIndex = 0;
                                            while (index < data.length) {
                                                if (keyIndex >= 8) {
                                                    keyIndex = 0;
                                                }
                                                data[index] ^= key[keyIndex];
                                                index++;
                                                keyIndex++;
                                            }
                                            Charset charset = StandardCharsets.UTF_8;
                                            String message = new String(data, charset);
                                            throw new IllegalStateException(message);
                                        }
                                }
                                purchasesResult = (PurchasesResult) result;
                                // A failed query is logged and returns its list with no events and
                                // no acknowledgements.
                                if (purchasesResult.getBillingResult().getResponseCode() != 0) {
                                    LogFactory.getInstance().onFailure("queryPurchasesAsync subs error code "
                                            + purchasesResult.getBillingResult().getResponseCode() + ",msg="
                                            + purchasesResult.getBillingResult().getDebugMessage());
                                    return purchasesResult.getPurchasesList();
                                }
                                pending = new ArrayList<>();
                                active = new ArrayList<>();
                                scan = purchasesResult.getPurchasesList().iterator();
                                scanFlags = 0;
                            }
                            while (scan.hasNext()) {
                                Purchase purchase = (Purchase) scan.next();
                                LogFactory.getInstance().onMessage("querySubPurchase Purchase is " + purchase);
                                List<String> products = purchase.getProducts();
                                byte[] data = {};
                                byte[] key = {};
                                int index = 0;
                                int keyIndex = 0;
                                while (index < data.length) {
                                    if (keyIndex >= 8) {
                                        keyIndex = 0;
                                    }
                                    data[index] ^= key[keyIndex];
                                    index++;
                                    keyIndex++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                Objects2.checkExpressionNotNull(products, new String(data, charset));
                                String productId = (String) ListUtils.getOrNull(products, 0);
                                // Only purchased subscriptions with a first product id count.
                                // Acknowledged ones are active and the rest go to pending.
                                if (productId != null && purchase.getPurchaseState() == 1) {
                                    // Unlike the in-app scan, an acknowledged subscription counts
                                    // as active whatever its product id.
                                    if (purchase.isAcknowledged()) {
                                        active.add(purchase);
                                        BillingEventType type = BillingEventType.SUBS_ACTIVE;
                                        BillingEvent event = new BillingEvent(type, purchase, productId);
                                        state.purchasesResult = purchasesResult;
                                        state.pending = pending;
                                        state.acknowledged = active;
                                        state.iterator = scan;
                                        state.purchase = null;
                                        state.flags = scanFlags;
                                        state.label = 2;
                                        if (emitEvent(event, state) == suspended) {
                                            return suspended;
                                        }
                                    } else {
                                        pending.add(purchase);
                                    }
                                }
                            }
                            // As with in-app purchases, SUBS_EMPTY goes out whenever no
                            // acknowledged subscription was found, even if some are pending.
                            if (active.size() == 0) {
                                BillingEventType type = BillingEventType.SUBS_EMPTY;
                                byte[] data = {83, 4};
                                byte[] key = {};
                                int index = 0;
                                int keyIndex = 0;
                                while (index < 2) {
                                    if (keyIndex >= 8) {
                                        keyIndex = 0;
                                    }
                                    data[index] ^= key[keyIndex];
                                    index++;
                                    keyIndex++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                String placeholder = new String(data, charset);
                                Purchase purchase = new Purchase(placeholder, "");
                                BillingEvent event = new BillingEvent(type, purchase, "");
                                state.purchasesResult = purchasesResult;
                                state.pending = pending;
                                state.acknowledged = null;
                                state.iterator = null;
                                state.purchase = null;
                                state.label = 3;
                                if (emitEvent(event, state) == suspended) {
                                    return suspended;
                                }
                            }
                        }
                        state.purchasesResult = purchasesResult;
                        state.pending = null;
                        state.acknowledged = null;
                        state.iterator = null;
                        state.purchase = null;
                        state.label = 4;
                        // The returned list, not the pending list itself, is what gets
                        // acknowledged below.
                        result = awaitProductDetails(pending, state);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    iterator = ((List) result).iterator();
                }
                if (!iterator.hasNext()) {
                    return purchasesResult.getPurchasesList();
                }
                current = (Purchase) iterator.next();
                state.purchasesResult = purchasesResult;
                state.pending = null;
                state.acknowledged = null;
                state.iterator = iterator;
                state.purchase = current;
                state.label = 5;
                // An id already in subscriptionOrderIds returns TRUE at once and still leads to a
                // SUBS_ACTIVE event and a replay.
                result = acknowledgePurchase(current, subscriptionOrderIds, this.subscribeMutex, state);
                if (result == suspended) {
                    return suspended;
                }
            }
            while (true) {
                // A FALSE result skips the event and the replay, and the loop moves on to the next
                // purchase.
                boolean verified = (Boolean) result;
                LogFactory.getInstance().onMessage(current.getOrderId() + " pass Verify ,acknowledgePurchase = " + verified);
                if (verified) {
                    BillingEventType type = BillingEventType.SUBS_ACTIVE;
                    List<String> products = current.getProducts();
                    Objects2.checkExpressionNotNull(products,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    String productId = (String) ListUtils.getOrNull(products, 0);
                    if (productId == null) {
                        productId = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                    BillingEvent event = new BillingEvent(type, current, productId);
                    state.purchasesResult = purchasesResult;
                    state.pending = null;
                    state.acknowledged = null;
                    state.iterator = iterator;
                    state.purchase = current;
                    state.verified = verified;
                    state.label = 6;
                    if (emitEvent(event, state) == suspended) {
                        return suspended;
                    }
                    purchasesResult = state.purchasesResult = purchasesResult;
                    state.pending = null;
                    state.acknowledged = null;
                    state.iterator = iterator;
                    state.purchase = null;
                    state.verified = verified;
                    state.label = 7;
                    // The replay happens only after emitEvent has finished with the SUBS_ACTIVE
                    // event.
                    restoreCachedPurchase(current);
                    if (Unit.INSTANCE == suspended) {
                        break;
                    }
                }
                if (!iterator.hasNext()) {
                    return purchasesResult.getPurchasesList();
                }
                current = (Purchase) iterator.next();
                state.purchasesResult = purchasesResult;
                state.pending = null;
                state.acknowledged = null;
                state.iterator = iterator;
                state.purchase = current;
                state.label = 5;
                result = acknowledgePurchase(current, subscriptionOrderIds, this.subscribeMutex, state);
                if (result == suspended) {
                    return suspended;
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked throwables from the coroutine state machines without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
