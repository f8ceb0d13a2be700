/*
 * MultiRoleHelper gathers many unrelated behaviours into one class: an integer type chosen at
 * construction picks the role, and two untyped, never-reassigned slots, first and second, hold
 * that role's state. Most methods cast the slots to the types their role expects, so calling a
 * method on an instance built for another role fails at the cast. Type 6 is a grouped linked map:
 * a circular list headed by a sentinel entry in first, plus a key-to-entry map in second. Other
 * roles include a keyed lock pool (type 4), a per-class cache (type 3), flow wrappers (types 5 and
 * 13), link-attribution storage in lazily created preferences, and push-intent routing through a
 * shared binder held in the companion object.
 */
package map.mobile.number.caller.id.blocker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import androidx.core.content.ContextCompat
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity
import org.json.JSONObject

/**
 * Casts of the slots to generic types cannot check their type arguments, so mismatched contents
 * only fail when an element is used.
 */
@Suppress("UNCHECKED_CAST")
class MultiRoleHelper : IntProvider, Transformer, FlowSource, Source, Callback2, Callback3, Callback4,
    SubscribableFlow, Service {
    // Selects which of the merged roles this instance plays.
    val type: Int
    /**
     * Role-specific state whose content is fixed by the constructor that built the instance.
     */
    val first: Any?
    val second: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Takes the slots in reverse order; the swapped flag only separates this signature from the
     * primary constructor and is never read.
     */
    constructor(type: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.type = type
        this.second = second
        this.first = first
    }

    /**
     * Fills both slots with fresh defaults for the role: type 6 gets a sentinel entry and an empty
     * key map, type 4 an empty lock map and an IconHolder(10), type 14 a media view holder and its
     * adapter, and every other type a false flag and lazy preferences.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> {
                first = GroupEntry(null)
                second = HashMap<ActionCallback2, GroupEntry>()
            }
            4 -> {
                first = HashMap<String, PooledItem>()
                second = IconHolder(10)
            }
            14 -> {
                val mediaViewHolder = MediaViewHolder(LocatorApp.instance)
                first = mediaViewHolder
                second = MediaViewHolderAdapter(mediaViewHolder, 4)
            }
            else -> {
                first = AtomicBoolean(false)
                // Preferences are not built here but on the first getPreferences call.
                second = lazy(PreferenceInitializers.sharedPreferences)
            }
        }
    }

    constructor(supplier: ValueSupplier) {
        this.type = 11
        // Wrapped with synchronizedMap so single calls from several threads are serialized on the
        // map.
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = supplier
    }

    /**
     * The executor runs each task directly on the calling thread, which is the executor
     * processIntent uses for its fallback path.
     */
    constructor(context: Context) : this(1, context, Executor { it.run() })

    /**
     * apply uses the ConcurrentHashMap in second as the cache for values that compute builds.
     */
    constructor(compute: ActionFunction<Any?, Any?>) : this(3, compute, ConcurrentHashMap<Any, Any>())

    constructor(upstream: FlowSource, action: suspend FlowSink.(Throwable) -> Unit) : this(5, upstream, action)

    constructor(upstream: SubscribableFlow, action: suspend FlowSink.() -> Unit) : this(13, upstream, action)

    /**
     * Returns 2 whatever options are passed.
     */
    override fun provideInt(options: Options): Int = 2

    /** Type 15: once billing is connected, the manager (first) reads the subscription products set up in second. */
    override fun loadConfig(continuation: ContinuationBase): Any? {
        val settings = second as AppSettings
        return (first as BillingManager2).fetchPurchases(settings.subscriptionIds, com.android.billingclient.api.BillingClient.ProductType.SUBS, continuation)
    }

    /**
     * Saves the snapshot value and then the joined item lists under keys built at run time, logs a
     * message, clears the store state, and returns the listener step's result, which runs on the
     * main thread.
     */
    suspend fun storeSnapshot(): Any? {
        val store = first as SnapshotStore
        val snapshot = store.snapshot
        val keyBytes = byteArrayOf()
        val keyMask = byteArrayOf()
        var i = 0
        var j = 0
        while (i < 4) {
            if (j >= 8) {
                j = 0
            }
            keyBytes[i] = (keyBytes[i].toInt() xor keyMask[j].toInt()).toByte()
            i++
            j++
        }
        val key = String(keyBytes, StandardCharsets.UTF_8)
        store.save(snapshot.value, key)
        // Read again after the first save, so the joined list reflects the store at that moment.
        val latest = store.snapshot
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val list = ListUtils.concat(latest.items, latest.moreItems)
        val listKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        store.save(list, listKey)
        val messageBytes = byteArrayOf()
        val messageMask = byteArrayOf()
        var k = 0
        var m = 0
        while (k < 28) {
            if (m >= 8) {
                m = 0
            }
            messageBytes[k] = (messageBytes[k].toInt() xor messageMask[m].toInt()).toByte()
            k++
            m++
        }
        LogFactory.get().log(String(messageBytes, StandardCharsets.UTF_8))
        store.setState(null)
        val listener = second as SnapshotListener
        // Only the listener step runs on Dispatchers.Main; the function then resumes on the
        // caller's dispatcher with that step's result.
        return withContext(Dispatchers.Main) { MainThreadStep(listener, 1).run() }
    }

    override suspend fun collect(downstream: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val collector = FlowSink.of(downstream)
        when (type) {
            5 -> {
                // catchUpstream returns the upstream's throwable, or null when it completes
                // normally; only a non-null error reaches the action, with the collector as its
                // receiver.
                val error = FlowErrorSupport.catchUpstream(first as FlowSource, collector)
                if (error != null) {
                    (second as suspend FlowSink.(Throwable) -> Unit).invoke(collector, error)
                }
            }
            else -> {
                val subscribingCollector =
                    SubscribingCollector(collector, second as suspend FlowSink.() -> Unit)
                (first as SubscribableFlow).collect(subscribingCollector)
                // Reached only after upstream collection returns normally, so this branch never
                // ends collection by returning.
                throw EnumBase(3)
            }
        }
    }

    override fun onCancel() {
        AnalyticsHelper.trackKeyValueEvent("realtime_locator_receive_request_dialog_click", "close")
    }

    /**
     * Records the accept click first, then hands the string in first to a runnable on the app
     * executor instead of starting it inline.
     */
    override fun onSignIn() {
        AnalyticsHelper.trackKeyValueEvent("realtime_locator_receive_request_dialog_click", "accept")
        LocatorApp.getExecutor().execute(StartActivityRunnable(6, this, first as String))
    }

    /**
     * Caches one value per Java class. On a miss, the compute function in first builds a
     * Deserializer, which is wrapped and offered with putIfAbsent. If another thread stored one
     * first, that stored value is kept, so every caller for a class gets the same delegate.
     */
    override fun apply(zp: Any?): Any? {
        val concurrentMap: ConcurrentHashMap<Any, Any> = second as ConcurrentHashMap<Any, Any>
        val c = (zp as kotlin.reflect.KClass<*>).java
        var o = concurrentMap[c]
        if (o == null) {
            o = DelegateHolder((first as ActionFunction<Any?, Any?>).invoke(zp) as Deserializer)
            val o2 = concurrentMap.putIfAbsent(c, o)
            if (o2 != null) {
                o = o2
            }
        }
        return (o as DelegateHolder).delegate
    }

    /**
     * Builds a component from the context in first's value and the bundle that the IconHolder in
     * second returns.
     */
    fun get(): Any = ContextBoundComponent(
        (first as ActivityHelper).value as Context,
        (second as IconHolder).get() as ComponentBundle
    )

    /**
     * Returns null when CrashGuard has disabled this object or preference creation throws. A
     * Kotlin lazy whose initializer throws retries on the next access, so a failure here does not
     * block later calls.
     */
    fun getPreferences(): SharedPreferences? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        return try {
            (second as kotlin.Lazy<SharedPreferences>).value
        } catch (th: Throwable) {
            CrashGuard.report(this, th)
            null
        }
    }

    /**
     * Takes campaign_ids from the JSON in the al_applink_data query parameter; for example
     * ?al_applink_data={"campaign_ids":"42"} stores "42". Malformed JSON or a missing key yields
     * null, and then the same-named bundle extra is tried before anything is saved.
     */
    fun storeCampaignIds(uri: Uri, intent: Intent) {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            var campaignIds: String? = null
            if (!CrashGuard.isDisabled(this)) {
                try {
                    val applinkData = uri.getQueryParameter("al_applink_data")
                    if (applinkData != null) {
                        campaignIds = try {
                            JSONObject(applinkData).getString("campaign_ids")
                        } catch (e: Exception) {
                            null
                        }
                    }
                } catch (th: Throwable) {
                    CrashGuard.report(this, th)
                }
            }
            if (campaignIds == null) {
                var fromExtras: String? = null
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        fromExtras = intent.getBundleExtra("al_applink_data")?.getString("campaign_ids")
                    } catch (th3: Throwable) {
                        CrashGuard.report(this, th3)
                    }
                }
                campaignIds = fromExtras
            }
            val ids = campaignIds
            // If preferences are unavailable, the !! throws and the outer catch reports it, so no
            // value is saved.
            if (ids != null) {
                getPreferences()!!.edit().putString("campaign_ids", ids).apply()
            }
        } catch (th4: Throwable) {
            CrashGuard.report(this, th4)
        }
    }

    /**
     * Does nothing when the activity intent has no data URI. Otherwise it stores campaign ids,
     * then click_id from a non-empty fbclid parameter, then the whole URI as inbound_url. Each
     * step has its own try, so a failure in one does not skip the others.
     */
    fun handleActivityIntent(activity: Activity) {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            val data = activity.intent.data ?: return
            val intent = activity.intent
            storeCampaignIds(data, intent)
            if (!CrashGuard.isDisabled(this)) {
                try {
                    val string: String? = data.getQueryParameter("fbclid")
                    if (string != null && string.isNotEmpty()) {
                        getPreferences()!!.edit().putString("click_id", string).apply()
                    }
                } catch (th: Throwable) {
                    CrashGuard.report(this, th)
                }
            }
            if (!CrashGuard.isDisabled(this)) {
                try {
                    val inboundUrl: String? = data.toString()
                    // The URI is only stored when W.c() passes, the same check getInboundUrl makes
                    // before reading it back.
                    if (inboundUrl != null && inboundUrl.isNotEmpty() && com.facebook.W.c()) {
                        getPreferences()!!.edit().putString("inbound_url", inboundUrl).apply()
                    }
                } catch (th2: Throwable) {
                    CrashGuard.report(this, th2)
                }
            }
        } catch (th3: Throwable) {
            CrashGuard.report(this, th3)
        }
    }

    /**
     * Returns null when the key is absent, the guard is disabled, or preferences cannot be read,
     * in which case the failure is reported.
     */
    fun getStoredString(key: String?): String? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        return try {
            this.getPreferences()!!.getString(key, null)
        } catch (th: Throwable) {
            CrashGuard.report(this, th)
            null
        }
    }

    /**
     * Repeats the W.c() check used when the URL was written, so a stored value is hidden while
     * that check fails.
     */
    fun getInboundUrl(): String? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        try {
            return if (com.facebook.W.c()) {
                getStoredString("inbound_url")
            } else null
        } catch (th: Throwable) {
            CrashGuard.report(this, th)
            return null
        }
    }

    /**
     * Returns the content id from raw UTM query text, or null on empty input or any parse problem.
     */
    fun parseUtmContent(utmContent: String): String? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        try {
            if (utmContent.isEmpty()) {
                return null
            }
            try {
                val queryParameter =
                    Uri.Builder().scheme("https").authority("localhost").encodedQuery(utmContent)
                        .build().getQueryParameter("utm_content") ?: return null
                // utm_content must hold a JSON object; the chosen member is kept only if it is a
                // non-empty string. Malformed JSON lands in the inner catch and returns null
                // without being reported.
                val opt = JSONObject(queryParameter).opt("")
                val value: String? = if (opt !is String) null else opt
                val contentId: String? = if (value == null || value.isEmpty()) {
                    null
                } else value
                return contentId
            } catch (ex: Exception) {
                return null
            }
        } catch (th: Throwable) {
            CrashGuard.report(this, th)
            return null
        }
    }

    fun processIntent(intent: Intent): Task<*> {
        val stringExtra = intent.getStringExtra("gcm.rawData64")
        var foregroundFlag = false
        if (stringExtra != null) {
            // Moves the base64 payload into a byte-array rawData extra (flag 0 is Base64.DEFAULT),
            // so later handlers see the decoded bytes.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val atLeastO = PlatformVersion.isAtLeastO()
        val context = first as Context
        val targetsO = atLeastO && context.applicationInfo.targetSdkVersion >= 26
        // 0x10000000 is Intent.FLAG_RECEIVER_FOREGROUND.
        if ((intent.flags and 0x10000000) != 0) {
            foregroundFlag = true
        }
        // Background intents on Android O and later, when the app targets SDK 26 or higher, go
        // through the bound binder. Every other intent runs the u(3, ...) callable on the executor
        // in second and then the service-start continuation.
        return if (targetsO && !foregroundFlag) {
            sendIntent(context, intent, foregroundFlag)
        } else {
            val executor = second as Executor
            Tasks.call(executor, com.facebook.internal.u(3, context, intent))
                .continueWithTask(executor, ServiceStartContinuation(context, intent, foregroundFlag))
        }
    }

    /**
     * Acts only if the generator's current load is still this one, by identity, so failures from a
     * superseded load are dropped.
     */
    override fun onFailure(e: Exception) {
        val c = second as SourceGenerator
        val b = first as LoadData
        val current = c.currentLoadData
        if (current != null && current === b) {
            val c2 = second
            val b2 = first
            c2.callback.onDataFetcherFailed(c2.cacheKey, e, b2.fetcher, b2.fetcher.getPriority())
        }
    }

    /**
     * For the current load, non-null data that the cache strategy accepts is kept as dataToCache
     * and the work is rescheduled; anything else, including null, goes straight to
     * onDataFetcherReady.
     */
    override fun onSuccess(e: Any?) {
        val c = second as SourceGenerator
        val current = c.currentLoadData
        if (current != null && current === first) {
            val c2 = second
            val b2 = first
            val p = c2.helper.cacheStrategy
            if (e != null && p.isDataCacheable(b2.fetcher.getPriority())) {
                c2.dataToCache = e
                c2.callback.reschedule()
            } else {
                c2.callback.onDataFetcherReady(b2.sourceKey, e, b2.fetcher, b2.fetcher.getPriority(), c2.cacheKey)
            }
        }
    }

    /**
     * A new key gets an entry linked just before the sentinel, at the tail, and is added to the
     * map; a known key has execute() called on it. The value is then appended to that entry's
     * list, which is created on first use.
     */
    fun addToList(xz: ActionCallback2, o: Any?) {
        val concurrentHashMap: HashMap<ActionCallback2, GroupEntry> =
            second as HashMap<ActionCallback2, GroupEntry>
        var el1: GroupEntry? = concurrentHashMap[xz]
        if (el1 == null) {
            el1 = GroupEntry(xz)
            val b2 = first as GroupEntry
            el1.prev = el1
            el1.prev = b2.prev
            el1.next = b2
            b2.prev = el1
            el1.prev!!.next = el1
            concurrentHashMap[xz] = el1
        } else {
            xz.execute()
        }
        if (el1.values == null) {
            el1.values = ArrayList()
        }
        el1.values!!.add(o)
    }

    /**
     * Finds or creates the entry for the key, moves it right after the sentinel, then pops its
     * newest value. For example, values [a, b] return b and leave [a]; an empty entry returns
     * null.
     */
    fun evictLast(xz: ActionCallback2): Any? {
        val concurrentHashMap: HashMap<ActionCallback2, GroupEntry> =
            second as HashMap<ActionCallback2, GroupEntry>
        var el1: GroupEntry? = concurrentHashMap[xz]
        if (el1 == null) {
            el1 = GroupEntry(xz)
            concurrentHashMap[xz] = el1
        } else {
            xz.execute()
        }
        val tmpd = el1.prev!!
        el1.prev!!.next = el1.next
        el1.next!!.prev = tmpd
        el1.next = (first as GroupEntry).next
        el1.prev = first
        el1.next!!.prev = el1
        el1.prev!!.next = el1
        val b2 = el1.values
        val size = if (b2 != null) b2.size else 0
        return if (size > 0) {
            val arrayList = el1.values
            arrayList!!.removeAt(arrayList.size - 1)
        } else null
    }

    /**
     * Walks from the tail toward the sentinel. It pops the first entry value it finds; each entry
     * it passes without one is unlinked, removed from the map and has execute() called on its key.
     * It returns null once the walk reaches the sentinel.
     */
    fun evictOldest(): Any? {
        var d: GroupEntry? = (first as GroupEntry).prev!!
        while (!(d == first)) {
            val b2 = d!!.values
            val size = if (b2 != null) b2.size else 0
            var with: Any? = null
            if (size > 0) {
                val arrayList = d.values
                with = arrayList!!.removeAt(arrayList.size - 1)
            }
            if (with != null) {
                return with
            }
            d.prev!!.next = d.next
            d.next!!.prev = d.prev
            val concurrentHashMap: HashMap<ActionCallback2, GroupEntry> =
                second as HashMap<ActionCallback2, GroupEntry>
            val a2: ActionCallback2? = d.key
            concurrentHashMap.remove(a2)
            a2!!.execute()
            d = d.prev
        }
        return null
    }

    /**
     * Under this object's monitor, decrements the holder count for the key. For example, 2 becomes
     * 1 and the entry stays, while 1 becomes 0 and the entry is removed, checked by identity and
     * recycled into the pool in second.
     */
    fun releaseLock(s: String) {
        val sd: PooledItem
        synchronized(this) {
            val o = (first as HashMap<String, PooledItem?>)[s]
            Objects2.checkNotNullWithMessage(o, "Argument must not be null")
            sd = o as PooledItem
            val b = sd.interestedThreads
            if (b < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, " +
                            "safeKey: " + s + ", interestedThreads: " + sd.interestedThreads
                )
            }
            val newB = b - 1
            sd.interestedThreads = newB
            if (sd.interestedThreads == 0) {
                val removed = first.remove(s)
                if (removed != sd) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + sd +
                                ", but actually removed: " + removed + ", safeKey: " + s
                    )
                }
                (second as IconHolder).recyclePooledItem(removed)
            }
        }
        // Unlocked after leaving the monitor, so the monitor is not held while the item's own lock
        // is released.
        sd.lock.unlock()
    }

    /**
     * Wraps the drawable's bitmap with the bitmap pool from first and returns whatever the encoder
     * in second reports.
     */
    override fun encode(o: Any?, file: File, options: Options): Boolean {
        val hd = o as AdStatus
        return (second as BitmapFileEncoder).encode(
            PooledBitmap((hd.get() as BitmapDrawable).bitmap, first as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool),
            file,
            options
        )
    }

    override fun toString(): String = when (type) {
        // Lists each entry as key:valueCount from head to tail, for example GroupedLinkedMap(
        // {a:2}, {b:0} ); with no entries the result is GroupedLinkedMap(  ).
        6 -> {
            val sb = StringBuilder("GroupedLinkedMap( ")
            var z = false
            var tmpc = (first as GroupEntry).next
            while (!(tmpc == first)) {
                z = true
                sb.append('{').append(tmpc!!.key).append(':')
                val b22 = tmpc.values
                sb.append(if (b22 != null) b22.size else 0)
                sb.append("}, ")
                tmpc = tmpc.next
            }
            // Trims the trailing ", " only when at least one entry was appended.
            if (z) {
                sb.delete(sb.length - 2, sb.length)
            }
            sb.append(" )").toString()
        }
        else -> super.toString()
    }

    /**
     * Looks up a contact name only when READ_CONTACTS is granted (0 is PERMISSION_GRANTED), but
     * emits 1 either way.
     */
    override fun subscribe(bx: SafeObserver) {
        val c: LocatorActivity = second as LocatorActivity
        if (ContextCompat.checkSelfPermission(
                c.context,
                "android.permission.READ_CONTACTS"
            ) == 0
        ) {
            c.savedNumber = PhoneUtils.lookupContactName(c.context, first as String)
        }
        bx.emit(1)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: MultiRoleHelper? = null

        /**
         * Created on first use in sendIntent and shared by all later sends.
         */
        @JvmField
        var service: MessagingServiceBinder? = null

        @JvmField
        val executor: TaskQueue = TaskQueue(3)

        /**
         * Guards only the lazy creation of service.
         */
        @JvmField
        val lock: Any = Any()

        /**
         * With forceStartService, the intent is handed off and a task already done with -1 is
         * returned at once. Otherwise the send task is mapped to -1 on the calling thread, and
         * that continuation ignores the send result, so a failed send also gives -1. processIntent
         * only calls this with false.
         */
        @JvmStatic
        fun sendIntent(context: Context, intent: Intent, forceStartService: Boolean): Task<*> {
            val connection: MessagingServiceBinder
            synchronized(lock) {
                if (service == null) {
                    service = MessagingServiceBinder(context)
                }
                connection = service!!
            }
            if (forceStartService) {
                if (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    BoundDelivery.deliver(context, connection, intent)
                } else {
                    connection.send(intent)
                }
                return Tasks.forResult(-1)
            }
            return connection.send(intent).continueWith<Int>(Executor { it.run() }) { -1 }
        }
    }
}
