/*
 * Coordinates in-app and subscription purchases on top of the Play Billing library. initialize
 * wires the settings into a connection callback holder, a store-backed repository and a
 * BillingManager service, then launches a startup task on the main dispatcher.
 * queryProductDetails, fetchPurchases, loadPurchases, purchase and launchBillingFlow are each
 * resumable state machines: an integer label in a per-method continuation object records where to
 * resume, and the suspension marker is returned whenever a callee suspends. purchase looks up
 * details through queryProductDetails and hands them to launchBillingFlow. Before initialize
 * succeeds, startRequest and purchase only log TAG, and the other paths throw an
 * uninitialized-property error on reaching a null holder, repository or service.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class BillingManager2 implements CoroutineScoped {
    /**
     * Created once in the static initializer with the argument 15 and shared by every instance.
     */
    public static final ModelAdapter lock;
    /**
     * Scope whose context getCoroutineContext returns, so coroutines launched with this object as
     * their scope inherit it.
     */
    public final ContextScope job = CoroutineResults.createScope();
    /**
     * Lazy value created on first getValue; initialize reads it as a MainThreadCache and passes it
     * into the BillingState it builds.
     */
    public final Object stateHolder = Lazies.lazy(LazyMode.NONE, new ObjectFactory(0));
    public StringSink logger;
    /**
     * Coroutine context element that getScope returns and that both launches add to their
     * dispatcher; initialize sets it before the enabled check, so it is non-null after any
     * initialize call.
     */
    public CallbackHolder callbacks;
    /**
     * Built at the end of a successful initialize; purchase reads config.appId from it and falls
     * back to null while it or its config is null.
     */
    public BillingState billingState;
    /**
     * Set once by an enabled initialize; a second enabled call throws, and startRequest and
     * purchase only log TAG while it is false.
     */
    public boolean initialized;
    /**
     * Reset to false by initialize; when true, a subscription request in launchBillingFlow uses
     * the subscription flow with a null appId and quantity 4 instead of the caller's values.
     */
    public boolean subscriptionsEnabled;
    /**
     * Starts at 4 and is replaced by the settings' value during initialize.
     */
    public int retryLimit = 4;
    /**
     * Reset to false by initialize; it decides whether fetchPurchases tries loadPurchases before
     * or after the per-id repository lookups.
     */
    public boolean cacheEnabled;
    /**
     * Holds the product id lists, the busy flag, the active listener and the completedList
     * consulted by loadPurchases; every read is guarded by an uninitialized-property throw.
     */
    public BillingCallbackHolder connectionHolder;
    public BillingManager billingService;
    /**
     * Wraps a StoreClient in its target field; every use casts target to StoreClient before
     * calling it.
     */
    public Dispatcher2 repository;

    /**
     * Logged by startRequest and purchase when they are called before an enabled initialize.
     */
    public static final String TAG;

    public final void initialize(AppSettings settings, LocatorApp app) {
        // Logger and callbacks are set before the enabled check, so even a disabled configuration
        // leaves getScope usable and the logger stored.
        setLogger(settings.getLogger());
        setCallbacks(new CallbackHolder());
        // A disabled configuration returns before initialized is set, leaving holder, repository,
        // service and billingState null.
        if (!settings.isEnabled()) {
            return;
        }
        // The flag is tested before it is set, so only the first enabled call proceeds; a repeat
        // throws IllegalArgumentException before any field is replaced.
        if (this.initialized) {
            String message = AdManager2.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(message);
        }
        this.initialized = true;
        // These flags are forced to false here rather than read from settings; retryLimit is the
        // only tuning value copied from them.
        subscriptionsEnabled = false;
        cacheEnabled = false;
        retryLimit = settings.getRetryLimit();
        ArrayList inAppIds = settings.getInAppIds();
        ArrayList subscriptionIds = settings.getSubscriptionIds();
        ArrayList verifiedIds = settings.verifiedIds;
        // The holder receives the application and all three id lists; verifiedIds is kept in a
        // local because it is checked again below.
        this.connectionHolder = new BillingCallbackHolder(app, null, inAppIds, subscriptionIds, verifiedIds);
        Dispatcher2 dispatcher = new Dispatcher2(2);
        ((StoreClient) dispatcher.target).setup(settings.getStorageName(), app, settings.getStorageKey());
        this.repository = dispatcher;
        BillingCallbackHolder holder = this.connectionHolder;
        // Same guard pattern used before every later read of a lateinit-style field: throw an
        // uninitialized-property error, then an unreachable throw null.
        if (holder == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        Dispatcher2 settingsDispatcher = settings.getDispatcher();
        Dispatcher2 currentRepository = this.repository;
        if (currentRepository == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        // The service is given this manager as its owner together with the holder, the dispatcher
        // from settings and the repository just created.
        this.billingService = new BillingManager(app, holder, this, settingsDispatcher, currentRepository);
        settings.getDispatcher();
        BillingCallbackHolder handlerHolder = this.connectionHolder;
        if (handlerHolder == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // The purchase handler is bound to this manager with the argument 2 and installed on the
        // holder before the startup task is launched.
        handlerHolder.setPurchaseHandler(new ViewBindingFactory(this, 2));
        // Registered on the application once per successful initialize, since a second enabled
        // call throws before reaching here.
        app.registerActivityLifecycleCallbacks(new LifecycleCallbacks2(4));
        if (this.connectionHolder == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        Dispatcher2 configRepository = this.repository;
        if (configRepository == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        ((StoreClient) configRepository.target).getConfig();
        // Any verified id requires a verifier. Example: verifiedIds ["a"] with a null verifier
        // throws IllegalStateException before billingState is built; an empty list with a null
        // verifier continues.
        boolean empty = verifiedIds.isEmpty();
        PurchaseVerifier verifier = settings.verifier;
        if (!empty && verifier == null) {
            String message = AdManager2.decode(new byte[]{},
                    new byte[]{});
            throw new IllegalStateException(message);
        }
        // A warning is logged whenever verified ids are configured, even though a verifier is
        // present at this point.
        if (!verifiedIds.isEmpty()) {
            LogFactory.getLogger().onWarning(AdManager2.decode(new byte[]{},
                    new byte[]{}));
        }
        Object defaultState = BillingState.defaultState;
        // First getValue here creates the lazily held cache.
        MainThreadCache value = (MainThreadCache) ((LazyValue) stateHolder).getValue();
        Dispatcher2 stateRepository = this.repository;
        if (stateRepository == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        AppConfig2 config = ((StoreClient) stateRepository.target).getConfig();
        Dispatcher2 ownerRepository = this.repository;
        if (ownerRepository == null) {
            Objects2.throwUninitializedProperty(AdManager2.decode(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        // The state bundles the cache, the store configuration, the repository and the verifier,
        // which may be null only when no verified ids were given.
        billingState = new BillingState(value, config, ownerRepository, verifier);
        kotlinx.coroutines.CoroutineDispatcher dispatcherRef = AppDispatchers.defaultDispatcher;
        // The startup task runs on the main dispatcher combined with the callbacks context;
        // initialize returns without waiting for it.
        CoroutineLauncher.launch(this, UiDispatchers.main.plus(getScope()), null, new SuspendTask(this, settings, null), 2);
    }

    /**
     * Looks up one product id of the given type and returns its first ProductDetails, or null when
     * the service yields null; a non-empty list is first saved to the repository. Label 0 starts
     * the call, 1 resumes after the service query, 2 resumes after the save.
     */
    public final Object queryProductDetails(String productId, String type, ContinuationBase continuation) {
        QueryDetailsContinuation state;
        resume: {
            // Reuses the passed continuation only when it is this method's own state with the high
            // bit of label set, clearing that bit; otherwise a fresh state wraps the caller's
            // continuation.
            if (continuation instanceof QueryDetailsContinuation) {
                state = (QueryDetailsContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new QueryDetailsContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int label = state.label;
        ProductDetails details = null;
        List items;
        if (label != 0) {
            if (label != 1) {
                // After the save resumes, the list kept in state.items supplies the first entry to
                // return.
                if (label == 2) {
                    items = state.items;
                    CoroutineResults.throwOnFailure(result);
                    return items != null ? (ProductDetails) ListUtils.getOrNull(items, 0) : details;
                }
                // Any label other than 0, 1 or 2 is invalid and raises IllegalStateException.
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < encoded.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset);
                throw new IllegalStateException(message);
            }
            // Label 1 falls through to handle the service result exactly as the non-suspending
            // path does.
            CoroutineResults.throwOnFailure(result);
        } else {
            CoroutineResults.throwOnFailure(result);
            BillingManager service = this.billingService;
            if (service == null) {
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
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
            ArrayList ids = AdManager2.asList(new String[]{productId});
            state.label = 1;
            // Label is set to 1 before the call so that a resume lands on the branch that checks
            // the result and continues below.
            result = service.runWhenReady(new FriendListSuspendFunction(service, ids, type, null), state);
            if (result == suspended) {
                return suspended;
            }
        }
        items = (List) result;
        // Only a non-empty result is saved; the list is stored in state so label 2 can still
        // return its first element after the save suspends.
        if (items != null && !items.isEmpty()) {
            Dispatcher2 currentRepository = this.repository;
            if (currentRepository == null) {
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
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
            state.items = items;
            state.label = 2;
            if (((StoreClient) currentRepository.target).saveDetails(items, state) == suspended) {
                return suspended;
            }
        }
        // An empty list reaches here without a save and yields ListUtils.getOrNull(items, 0); a
        // null list yields null.
        return items != null ? (ProductDetails) ListUtils.getOrNull(items, 0) : details;
    }

    /**
     * Returns ProductInfo records for ids. With cacheEnabled false it looks each id up in the
     * repository and returns the hits only when every id was found, else it returns
     * loadPurchases(ids, type). With cacheEnabled true it calls loadPurchases first and, when that
     * gives null or empty, returns whatever per-id lookups find. Labels: 1 after the first load, 2
     * inside the fallback lookups, 3 inside the direct lookups, 4 after the final load.
     */
    public final Object fetchPurchases(List ids, String type, ContinuationBase continuation) {
        List idList = ids;
        CollectionContinuation state;
        resume: {
            if (continuation instanceof CollectionContinuation) {
                state = (CollectionContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new CollectionContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int label = state.label;
        int outerIndex;
        Iterator firstIterator;
        Collection found;
        int count;
        int innerIndex;
        Collection collection;
        String key;
        // direct lookup of each id, falling back to a full load when something is missing
        directLookup: {
            int lookupCount;
            int lookupInnerIndex;
            int lookupOuterIndex;
            Iterator secondIterator;
            Collection secondFound;
            // lookup after the cached load returned nothing
            afterCache: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                // Label 4 is the final loadPurchases, whose result is returned as
                                // the answer.
                                if (label == 4) {
                                    List items = state.items;
                                    CoroutineResults.throwOnFailure(result);
                                    return (List) result;
                                }
                                // Any label above 4 is invalid and raises IllegalStateException.
                                byte[] encoded = {};
                                byte[] mask = {};
                                int index = 0;
                                int maskIndex = 0;
                                while (index < encoded.length) {
                                    if (maskIndex >= 8) {
                                        maskIndex = 0;
                                    }
                                    encoded[index] ^= mask[maskIndex];
                                    index++;
                                    maskIndex++;
                                }
                                Charset charset = StandardCharsets.UTF_8;
                                String message = new String(encoded, charset);
                                throw new IllegalStateException(message);
                            }
                            // Label 3 restores the direct loop's iterator, found list, type and id
                            // list, adds the resumed lookup result if non-null, then re-enters
                            // that loop.
                            count = state.count;
                            innerIndex = state.innerIndex;
                            outerIndex = state.outerIndex;
                            firstIterator = state.firstIterator;
                            Iterable secondCollection = (Iterable) state.secondCollection;
                            found = state.firstCollection;
                            key = state.key;
                            idList = state.items;
                            CoroutineResults.throwOnFailure(result);
                            ProductInfo info = (ProductInfo) result;
                            if (info != null) {
                                found.add(info);
                            }
                            break directLookup;
                        }
                        // Label 2 restores the fallback loop's iterator and found list, adds the
                        // resumed lookup result if non-null, then re-enters that loop.
                        lookupCount = state.count;
                        lookupInnerIndex = state.innerIndex;
                        lookupOuterIndex = state.outerIndex;
                        secondIterator = state.secondIterator;
                        Iterable firstIterable = (Iterable) state.firstIterator;
                        secondFound = state.secondCollection;
                        Iterable firstCollection = (Iterable) state.firstCollection;
                        List items = state.items;
                        CoroutineResults.throwOnFailure(result);
                        ProductInfo info = (ProductInfo) result;
                        if (info != null) {
                            secondFound.add(info);
                        }
                        break afterCache;
                    }
                    // Label 1 resumes after the cached load; the id list is restored from state
                    // for the fallback loop.
                    idList = state.items;
                    CoroutineResults.throwOnFailure(result);
                } else {
                    CoroutineResults.throwOnFailure(result);
                    // Without the cache the method goes straight to per-id lookups, keeping type
                    // in key for the final loadPurchases.
                    if (!cacheEnabled) {
                        key = type;
                        found = new ArrayList<>();
                        firstIterator = ids.iterator();
                        count = 0;
                        innerIndex = 0;
                        outerIndex = 0;
                        break directLookup;
                    }
                    // Only the id list must survive the suspension, since the fallback loop needs
                    // it; key is cleared because that path never reloads.
                    state.items = ids;
                    state.key = null;
                    state.label = 1;
                    result = loadPurchases(ids, type, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                collection = (List) result;
                // A non-empty cached load is returned directly without touching the repository.
                if (collection != null && !collection.isEmpty()) {
                    return collection;
                }
                secondFound = new ArrayList<>();
                secondIterator = idList.iterator();
                lookupCount = 0;
                lookupInnerIndex = 0;
                lookupOuterIndex = 0;
            }
            // Each id is looked up in order; the loop state is written into the continuation
            // before every findById so a resume continues with the same iterator and list, and
            // null results are skipped.
            while (secondIterator.hasNext()) {
                String id = (String) secondIterator.next();
                Dispatcher2 currentRepository = this.repository;
                if (currentRepository != null) {
                    state.items = null;
                    state.key = null;
                    state.firstCollection = null;
                    state.secondCollection = secondFound;
                    state.firstIterator = null;
                    state.secondIterator = secondIterator;
                    state.outerIndex = lookupOuterIndex;
                    state.innerIndex = lookupInnerIndex;
                    state.count = lookupCount;
                    state.label = 2;
                    Object lookup = ((StoreClient) currentRepository.target).findById(id, state);
                    if (lookup == suspended) {
                        return suspended;
                    }
                    ProductInfo info = (ProductInfo) lookup;
                    if (info != null) {
                        secondFound.add(info);
                    }
                    continue;
                }
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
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
            // May be empty when the cached load and every lookup found nothing.
            return (List) secondFound;
        }
        while (firstIterator.hasNext()) {
            String id = (String) firstIterator.next();
            Dispatcher2 currentRepository = this.repository;
            if (currentRepository != null) {
                // The id list and type are saved along with the loop state because the final
                // loadPurchases needs them after a label-3 resume.
                state.items = idList;
                state.key = key;
                state.firstCollection = found;
                state.secondCollection = null;
                state.firstIterator = firstIterator;
                state.secondIterator = null;
                state.outerIndex = outerIndex;
                state.innerIndex = innerIndex;
                state.count = count;
                state.label = 3;
                Object lookup = ((StoreClient) currentRepository.target).findById(id, state);
                if (lookup == suspended) {
                    return suspended;
                }
                ProductInfo info = (ProductInfo) lookup;
                if (info != null) {
                    found.add(info);
                }
                continue;
            }
            byte[] encoded = {};
            byte[] mask = {};
            int index = 0;
            int maskIndex = 0;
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
        List foundList = (List) found;
        // Requires a full set of hits. Example: ids [a, b, c] with a and c found gives size 2, not
        // 3, so loadPurchases runs for all three; an empty ids list also reaches loadPurchases
        // because the found list is empty.
        if (!foundList.isEmpty() && foundList.size() == idList.size()) {
            return foundList;
        }
        // Collection and iterator references are cleared before the last call because the label-4
        // resume only reads its result.
        state.items = null;
        state.key = null;
        state.firstCollection = null;
        state.secondCollection = null;
        state.firstIterator = null;
        state.secondIterator = null;
        state.outerIndex = 0;
        state.label = 4;
        // key carries the type given to this method, so the fallback load queries the same product
        // type.
        result = loadPurchases(idList, key, state);
        if (result == suspended) {
            return suspended;
        }
        collection = (List) result;
        return collection;
    }

    static {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The value stored in TAG is what startRequest and purchase log when called too early.
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        lock = new ModelAdapter(15);
    }

    /**
     * Supplies the callbacks holder as a coroutine context for the launches in initialize and
     * startRequest; it throws an uninitialized-property error only if callbacks is null.
     */
    public final kotlin.coroutines.CoroutineContext getScope() {
        CallbackHolder holder = this.callbacks;
        if (holder != null) {
            return holder;
        }
        byte[] encoded = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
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

    /**
     * A null logger is rejected through Objects2.checkParameterNotNull before the field changes.
     */
    public final void setLogger(StringSink logger) {
        byte[] encoded = {};
        byte[] mask = {};
        int length = encoded.length;
        int maskLength = mask.length;
        int index = 0;
        int maskIndex = 0;
        while (index < length) {
            if (maskIndex >= maskLength) {
                maskIndex = 0;
            }
            encoded[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        Objects2.checkParameterNotNull(logger, new String(encoded, charset));
        this.logger = logger;
    }

    /**
     * Unlike setLogger, no null check is made, so passing null leaves getScope throwing until
     * another holder is set.
     */
    public final void setCallbacks(CallbackHolder callbacks) {
        byte[] encoded = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < encoded.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            encoded[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        this.callbacks = callbacks;
    }

    /**
     * Queries details for ids through billingService, saves a non-empty result to the repository
     * and walks the saved records. For each record whose productId is in
     * connectionHolder.completedList, it loads the stored entry on the background dispatcher and,
     * when one exists, calls markRecord(record, false). Returns the saved records, or null when
     * the service returns null or an empty list. Labels: 1 after the query, 2 after the save, 3
     * after the entry load, 4 after markRecord.
     */
    public final Object loadPurchases(List ids, String type, ContinuationBase continuation) {
        RetryContinuation state;
        resume: {
            if (continuation instanceof RetryContinuation) {
                state = (RetryContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new RetryContinuation(this, continuation);
        }
        Object result = state.result;
        Object suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int label = state.label;
        List none = null;
        // Breaking out of this block means the repository was null at a mark step and leads to the
        // uninitialized-property throw at the end.
        missingRepository: {
            Iterator iterator;
            Iterable records;
            int pending;
            int stage;
            int counter;
            // iteration over the stored records resumes here
            resumeLoop: {
                // Breaking out of this block means the saved records are known and the loop is
                // about to start.
                detailsSaved: {
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label == 4) {
                                        // Label 4 resumes after markRecord; only the loop position
                                        // is restored and the loop moves to the next record.
                                        counter = state.counter;
                                        pending = state.pending;
                                        stage = state.stage;
                                        iterator = state.iterator;
                                        records = state.iterable;
                                        CoroutineResults.throwOnFailure(result);
                                        break resumeLoop;
                                    }
                                    // Any label above 4 is invalid and raises
                                    // IllegalStateException.
                                    byte[] encoded = {};
                                    byte[] mask = {};
                                    int index = 0;
                                    int maskIndex = 0;
                                    while (index < encoded.length) {
                                        if (maskIndex >= 8) {
                                            maskIndex = 0;
                                        }
                                        encoded[index] ^= mask[maskIndex];
                                        index++;
                                        maskIndex++;
                                    }
                                    Charset charset = StandardCharsets.UTF_8;
                                    String message = new String(encoded, charset);
                                    throw new IllegalStateException(message);
                                }
                                // Label 3 resumes after the entry load; the record being processed
                                // comes back from state.collector and the resumed result is the
                                // entry.
                                int phase = state.phase;
                                int limit = state.limit;
                                counter = state.counter;
                                pending = state.pending;
                                stage = state.stage;
                                ProductInfo record = state.collector;
                                iterator = state.iterator;
                                records = state.iterable;
                                CoroutineResults.throwOnFailure(result);
                                // Same rule as in the loop: a found entry causes the record to be
                                // marked, suspending under label 4 if needed.
                                if ((ProductInfo) result != null) {
                                    Dispatcher2 currentRepository = this.repository;
                                    if (currentRepository == null) {
                                        break missingRepository;
                                    }
                                    state.iterable = records;
                                    state.iterator = iterator;
                                    state.collector = null;
                                    state.stage = stage;
                                    state.pending = pending;
                                    state.counter = counter;
                                    state.limit = limit;
                                    state.phase = phase;
                                    state.label = 4;
                                    if (((StoreClient) currentRepository.target).markRecord(record, false, state) == suspended) {
                                        return suspended;
                                    }
                                }
                                break resumeLoop;
                            }
                            // Label 2 resumes after saveDetails; its result is the list of records
                            // the loop walks.
                            stage = state.stage;
                            CoroutineResults.throwOnFailure(result);
                            records = (List) result;
                            break detailsSaved;
                        }
                        CoroutineResults.throwOnFailure(result);
                    } else {
                        CoroutineResults.throwOnFailure(result);
                        LogFactory.getLogger().onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        BillingManager service = this.billingService;
                        if (service == null) {
                            Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throw null;
                        }
                        state.label = 1;
                        // Label is set to 1 before the query so a resume returns to the null and
                        // empty checks that follow.
                        result = service.runWhenReady(new FriendListSuspendFunction(service, ids, type, null), state);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    List details = (List) result;
                    // A null query result is logged and returned as null without saving anything.
                    if (details == null) {
                        StringSink log = LogFactory.getLogger();
                        byte[] encoded = {};
                        byte[] mask = {};
                        int index = 0;
                        int maskIndex = 0;
                        while (index < encoded.length) {
                            if (maskIndex >= 8) {
                                maskIndex = 0;
                            }
                            encoded[index] ^= mask[maskIndex];
                            index++;
                            maskIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        log.onMessage(new String(encoded, charset));
                        return null;
                    }
                    // An empty detail list skips the save and makes records null, so the method
                    // returns null rather than an empty list.
                    if (details.isEmpty()) {
                        stage = 0;
                        records = null;
                    } else {
                        Dispatcher2 currentRepository = this.repository;
                        if (currentRepository == null) {
                            byte[] encoded = {};
                            byte[] mask = {};
                            int index = 0;
                            int maskIndex = 0;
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
                        // stage is stored with label 2 so the save's resume restores it alongside
                        // the returned records.
                        state.stage = 0;
                        state.label = 2;
                        result = ((StoreClient) currentRepository.target).saveDetails(details, state);
                        if (result == suspended) {
                            return suspended;
                        }
                        stage = 0;
                        records = (List) result;
                    }
                }
                if (records == null) {
                    return none;
                }
                iterator = records.iterator();
                counter = 0;
                pending = 0;
            }
            // Records with a null productId or not in completedList are skipped; an uninitialized
            // holder throws instead.
            while (true) {
                if (!iterator.hasNext()) {
                    return (List) records;
                }
                ProductInfo record = (ProductInfo) iterator.next();
                String productId = record.productId;
                if (productId != null) {
                    BillingCallbackHolder holder = this.connectionHolder;
                    if (holder != null) {
                        if (holder.completedList.contains(productId)) {
                            Dispatcher2 currentRepository = this.repository;
                            if (currentRepository != null) {
                                // The loop position and current record are written before the
                                // entry load so a label-3 resume knows which record to mark.
                                state.iterable = records;
                                state.iterator = iterator;
                                state.collector = record;
                                state.stage = stage;
                                state.pending = pending;
                                state.counter = counter;
                                state.limit = 0;
                                state.phase = 0;
                                state.label = 3;
                                StoreClient store = (StoreClient) currentRepository.target;
                                kotlinx.coroutines.CoroutineDispatcher dispatcherRef = AppDispatchers.defaultDispatcher;
                                kotlinx.coroutines.CoroutineDispatcher background = BackgroundDispatcher.INSTANCE;
                                // The stored entry for this productId is read by a StoreTask run
                                // on the background dispatcher, off the caller's thread.
                                Object entry = CoroutineLauncher.withContext(new StoreTask(store, productId, null, 1), background, state);
                                if (entry == suspended) {
                                    return suspended;
                                }
                                int limit = 0;
                                int phase = 0;
                                // No entry means the record is left unmarked and the loop
                                // continues.
                                if ((ProductInfo) entry != null) {
                                    Dispatcher2 markRepository = this.repository;
                                    if (markRepository == null) {
                                        break missingRepository;
                                    }
                                    state.iterable = records;
                                    state.iterator = iterator;
                                    state.collector = null;
                                    state.stage = stage;
                                    state.pending = pending;
                                    state.counter = counter;
                                    state.limit = limit;
                                    state.phase = phase;
                                    state.label = 4;
                                    if (((StoreClient) markRepository.target).markRecord(record, false, state) == suspended) {
                                        // When markRecord suspends, breaking out of the loop
                                        // returns the suspension marker below; its label-4 resume
                                        // re-enters the loop at the next record.
                                        break;
                                    }
                                }
                                continue;
                            }
                            byte[] encoded = {};
                            byte[] mask = {};
                            int index = 0;
                            int maskIndex = 0;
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
                        continue;
                    }
                    byte[] encoded = {};
                    byte[] mask = {};
                    int index = 0;
                    int maskIndex = 0;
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
            return suspended;
        }
        byte[] encoded = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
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

    /**
     * Starts the purchase UI for already fetched details. Null details are reported through
     * holder.onBillingError(null, productId); a busy holder logs an error and tells callback.
     * Otherwise it claims the holder, records the process id, then picks the subscription flow
     * (label 1 or 2) or the in-app flow (label 3). A result whose response code is not 0 is passed
     * to onBillingError with productId; the method always finishes with Unit.
     */
    public static final Object launchBillingFlow(BillingManager2 manager, String productId, PurchaseRequest request,
            String key, BillingCallback callback, Activity activity, String subscriptionId, String basePlanId,
            String appId, int quantity, ProductDetails details, ContinuationBase continuation) {
        BillingManager2 owner = manager;
        String tag = productId;
        ContinuationState state;
        resume: {
            // Resume test uses the high bit of resultState; any other continuation is wrapped in a
            // new state.
            if (continuation instanceof ContinuationState) {
                state = (ContinuationState) continuation;
                int resultState = state.resultState;
                if ((resultState & 0x80000000) != 0) {
                    state.resultState = resultState - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new ContinuationState(continuation);
        }
        Object result = state.result;
        Object suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int resultState = state.resultState;
        Unit done = Unit.INSTANCE;
        BillingResult billingResult;
        if (resultState != 0) {
            if (resultState != 1) {
                if (resultState != 2) {
                    // Labels 1, 2 and 3 resume identically: only owner and tag are restored, since
                    // they are all the post-flow error handling needs.
                    if (resultState != 3) {
                        // Any label above 3 is invalid and raises IllegalStateException.
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        throw new IllegalStateException(message);
                    }
                    tag = state.tag;
                    owner = state.owner;
                    CoroutineResults.throwOnFailure(result);
                    billingResult = (BillingResult) result;
                } else {
                    tag = state.tag;
                    owner = state.owner;
                    CoroutineResults.throwOnFailure(result);
                    billingResult = (BillingResult) result;
                }
            } else {
                tag = state.tag;
                owner = state.owner;
                CoroutineResults.throwOnFailure(result);
                billingResult = (BillingResult) result;
            }
        } else {
            CoroutineResults.throwOnFailure(result);
            // Missing details are reported with a null BillingResult and no flow starts.
            if (details == null) {
                BillingCallbackHolder holder = manager.connectionHolder;
                if (holder == null) {
                    Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                holder.onBillingError(null, productId);
                return done;
            }
            BillingCallbackHolder holder = manager.connectionHolder;
            if (holder == null) {
                Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            // An active flow blocks a new one; the caller's callback, if any, gets an error
            // message and nothing else changes.
            if (holder.busy.get()) {
                LogFactory.getLogger().onError(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (callback != null) {
                    callback.onBillingError(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return done;
            }
            BillingCallbackHolder lockedHolder = manager.connectionHolder;
            if (lockedHolder == null) {
                Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            // Synchronizing on the holder keeps clearState, the stored process id, the busy flag
            // and the listener assignment together as one update.
            synchronized (lockedHolder) {
                lockedHolder.clearState();
                StringSink log = LogFactory.getLogger();
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < encoded.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                log.onError(new String(encoded, charset));
                LogFactory.getLogger().onError("BillingCallBackHolder setSingleCallBackLaunch: currentProcessId = "
                        + android.os.Process.myPid());
                Context context = lockedHolder.app;
                byte[] keyData = {};
                byte[] keyMask = {};
                int keyIndex = 0;
                int keyMaskIndex = 0;
                while (keyIndex < keyData.length) {
                    if (keyMaskIndex >= 8) {
                        keyMaskIndex = 0;
                    }
                    keyData[keyIndex] ^= keyMask[keyMaskIndex];
                    keyIndex++;
                    keyMaskIndex++;
                }
                Charset keyCharset = StandardCharsets.UTF_8;
                String pidKey = new String(keyData, keyCharset);
                int myPid = android.os.Process.myPid();
                // The current process id is written into the shared preferences file opened with
                // mode 4 and committed synchronously before the flow starts.
                SharedPreferences.Editor editor = context.getSharedPreferences(PrefKeys.PREFS_NAME, 4).edit();
                editor.putInt(pidKey, myPid);
                editor.commit();
                // busy stays true after this method returns; clearing it is left to the holder.
                lockedHolder.busy.set(true);
                lockedHolder.listener = callback;
            }
            boolean subscription = request.isSubscription;
            // Three cases: a subscription with subscriptionsEnabled uses fixed arguments (null
            // appId, quantity 4); a subscription without it passes key, appId and quantity; a
            // non-subscription uses the in-app flow.
            if (!subscription || !manager.subscriptionsEnabled) {
                if (subscription) {
                    BillingManager service = manager.billingService;
                    if (service == null) {
                        Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    // owner and tag are stored with the label before each flow call so the resume
                    // branch can report errors against the same product.
                    state.owner = manager;
                    state.tag = productId;
                    state.resultState = 2;
                    result = service.launchSubscriptionFlow(activity, details, subscriptionId, basePlanId, key, appId, quantity, state);
                    if (result == suspended) {
                        return suspended;
                    }
                    billingResult = (BillingResult) result;
                } else {
                    BillingManager service = manager.billingService;
                    if (service == null) {
                        Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        throw null;
                    }
                    state.owner = manager;
                    state.tag = productId;
                    state.resultState = 3;
                    result = service.launchInAppFlow(activity, subscriptionId, basePlanId, details, state);
                    if (result == suspended) {
                        return suspended;
                    }
                    billingResult = (BillingResult) result;
                }
            } else {
                BillingManager service = manager.billingService;
                if (service == null) {
                    Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                state.owner = manager;
                state.tag = productId;
                state.resultState = 1;
                result = service.launchSubscriptionFlow(activity, details, subscriptionId, basePlanId, key, null, 4, state);
                if (result == suspended) {
                    return suspended;
                }
                billingResult = (BillingResult) result;
            }
        }
        LogFactory.getLogger().onError("launchBillingFlow billingResult = " + billingResult);
        // Response code 0 is the library's OK code; anything else, including a user cancel, goes
        // to onBillingError with the result and productId.
        if (billingResult.getResponseCode() != 0) {
            BillingCallbackHolder holder = owner.connectionHolder;
            if (holder == null) {
                Objects2.throwUninitializedProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            holder.onBillingError(billingResult, tag);
        }
        return done;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return job.context;
    }

    /**
     * Before initialize only TAG is logged and listener is not called; afterwards a RequestTask
     * runs on the default dispatcher with the callbacks context.
     */
    public final void startRequest(ResultHandler listener) {
        if (!this.initialized) {
            LogFactory.getLogger().onMessage(TAG);
        } else {
            CoroutineLauncher.launch(this, AppDispatchers.defaultDispatcher.plus(getScope()), null, new RequestTask(this, listener, null, 2), 2);
        }
    }

    /**
     * Entry point for buying a product: checks initialization and inputs, builds a
     * PurchaseRequest, fetches details via queryProductDetails (label 1) and passes them to
     * launchBillingFlow (label 2). It returns Unit even when it returns early on bad input.
     */
    public final Object purchase(BaseActivity activity, String productId, String key, String subscriptionId,
            String basePlanId, int quantity, ConnectivityPurchaseHandler handler, ContinuationBase continuation) {
        String id = productId;
        PurchaseContinuation2 state;
        // Resume test uses the high bit of label; any other continuation is wrapped in a new
        // PurchaseContinuation2.
        resume: {
            if (continuation instanceof PurchaseContinuation2) {
                state = (PurchaseContinuation2) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new PurchaseContinuation2(this, continuation);
        }
        Object result = state.result;
        Object suspended = SuspendMarker2.COROUTINE_SUSPENDED;
        int label = state.label;
        Unit done = Unit.INSTANCE;
        int pendingFlag = 0;
        String savedBasePlanId;
        String savedSubscriptionId;
        int mode;
        Activity savedActivity;
        String appId;
        String savedKey;
        PurchaseRequest request;
        BillingCallback callback;
        if (label != 0) {
            if (label != 1) {
                // Label 2 resumes after launchBillingFlow, which has already handled the result,
                // so only a failure check remains.
                if (label == 2) {
                    CoroutineResults.throwOnFailure(result);
                    return done;
                }
                // Any label above 2 is invalid and raises IllegalStateException.
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < encoded.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(encoded, charset);
                throw new IllegalStateException(message);
            }
            // Label 1 restores every argument saved before the details query so the launch step
            // sees the caller's original values.
            mode = state.mode;
            pendingFlag = state.pendingFlag;
            quantity = state.quantity;
            appId = state.appId;
            request = state.request;
            callback = state.handler;
            savedBasePlanId = state.basePlanId;
            savedSubscriptionId = state.subscriptionId;
            savedKey = state.key;
            id = state.productId;
            savedActivity = state.activity;
            CoroutineResults.throwOnFailure(result);
        } else {
            CoroutineResults.throwOnFailure(result);
            if (!this.initialized) {
                LogFactory.getLogger().onMessage(BillingManager2.TAG);
                return done;
            }
            // An empty productId or key is logged as a failure and no query is made; a null value
            // throws from length().
            if (productId.length() == 0 || key.length() == 0) {
                StringSink log = LogFactory.getLogger();
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < encoded.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                log.onFailure(new String(encoded, charset));
                return done;
            }
            request = new PurchaseRequest();
            BillingCallbackHolder holder = this.connectionHolder;
            if (holder == null) {
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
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
            // The request counts as a subscription when the holder's subscription products contain
            // productId; the same flag picks the product type string queried below.
            boolean subscription = request.isSubscription = holder.getSubscriptionProducts().contains(productId);
            BillingState current = this.billingState;
            AppConfig2 config;
            // Without a billing state or config the app id is null and is passed that way to the
            // flow.
            if (current != null && (config = current.config) != null) {
                appId = config.appId;
            } else {
                appId = null;
            }
            String type;
            if (subscription) {
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < encoded.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                type = new String(encoded, charset);
            } else {
                byte[] encoded = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < encoded.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    encoded[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                type = new String(encoded, charset);
            }
            BaseActivity purchaseActivity = activity;
            // All arguments are copied into the continuation before the query because a suspension
            // would otherwise lose them for the label-1 resume.
            state.activity = activity;
            state.productId = productId;
            savedKey = key;
            state.key = key;
            savedSubscriptionId = subscriptionId;
            state.subscriptionId = subscriptionId;
            savedBasePlanId = basePlanId;
            state.basePlanId = basePlanId;
            ConnectivityPurchaseHandler purchaseHandler = handler;
            state.handler = handler;
            state.request = request;
            state.appId = appId;
            state.quantity = quantity;
            state.pendingFlag = 0;
            state.mode = 0;
            state.label = 1;
            result = queryProductDetails(productId, type, state);
            if (result == suspended) {
                return suspended;
            }
            callback = purchaseHandler;
            savedActivity = purchaseActivity;
            mode = 0;
        }
        ProductDetails details = (ProductDetails) result;
        // References are cleared before the launch since the label-2 resume needs none of them;
        // only the primitive values stay in the state.
        state.activity = null;
        state.productId = null;
        state.key = null;
        state.subscriptionId = null;
        state.basePlanId = null;
        state.handler = null;
        state.request = null;
        state.appId = null;
        state.quantity = quantity;
        state.pendingFlag = pendingFlag;
        state.mode = mode;
        state.label = 2;
        // details may be null here; launchBillingFlow then reports the error through the holder
        // instead of starting a flow.
        if (launchBillingFlow(this, id, request, savedKey, callback, savedActivity, savedSubscriptionId,
                savedBasePlanId, appId, quantity, details, state) == suspended) {
            return suspended;
        }
        return done;
    }
}
