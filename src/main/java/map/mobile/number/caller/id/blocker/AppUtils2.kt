/*
 * Holds process-wide mutable flags and pending ringtone lists, plus unrelated helpers. The helpers
 * size an adaptive banner, expose a coroutine dispatcher as an Executor, and require the Json
 * codec. They also bridge a producer's close to a callback and resolve JSON field names through
 * @JsonNames aliases. Alias lookup builds a name-to-index map once per descriptor, caches it in
 * the Json instance's schema cache, and getElementIndexOrThrow turns a miss into an exception.
 * Activity launches retry down a chain of nested sub intents until one starts or none remain. The
 * file-level suppressions let it reach library-internal members such as schemaCache,
 * JsonDeserializationNamesKey, JsonException and ArrayIterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package map.mobile.number.caller.id.blocker

import kotlin.Unit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonDeserializationNamesKey
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.schemaCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.ArrayIterator

/**
 * Every field is a single static value shared by all callers, with no locking around reads or
 * writes.
 */
object AppUtils2 {

    @JvmField
    var countryCode: String? = null

    @JvmField
    var isdCodeSet = false

    @JvmField
    var isdCode: String? = null

    @JvmField
    var isCurrent = false

    @JvmField
    var count = 0

    @JvmField
    var titleText: String? = null

    @JvmField
    var messageText: String? = null

    @JvmField
    var extraText: String? = null

    @JvmField
    var pendingRecords: ArrayList<map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean>? = null

    @JvmField
    var pendingItems: ArrayList<map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean>? = null

    @JvmField
    var pendingIntents: ArrayList<map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean>? = null

    @JvmField
    var pendingFlag = false

    @JvmField
    val lock = NoOpSensorListener()

    /**
     * One zero-length array is shared, so callers needing an empty continuation array can reuse it
     * without allocating.
     */
    @JvmField
    val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>>(0)

    @JvmStatic
    fun getAdaptiveBannerSize(adFormat: AdFormat): AdSize {
        // Uses the system-wide display metrics, not those of any activity or window.
        val displayMetrics = Resources.getSystem().displayMetrics
        // Converts the screen width from pixels to dp, truncating; for example, 1080 px at density
        // 2.625 gives 411.43, which becomes 411.
        val bannerWidth = (displayMetrics.widthPixels/displayMetrics.density).toInt()
        val inlineAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            PrefsKeys.getContext(),
            bannerWidth,
        )
        return  inlineAdSize
    }

    @JvmStatic
    fun asExecutor(dispatcher: CoroutineDispatcher): Executor =
        (dispatcher as? ExecutorCoroutineDispatcher)?.executor ?: DispatcherTaskExecutor(dispatcher, 0)


    @JvmStatic
    fun asJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder
        ?: error("This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${decoder::class}")

    @JvmStatic
    fun asJsonEncoder(encoder: Encoder): JsonEncoder = encoder as? JsonEncoder
        ?: error("This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${encoder::class}")


    /**
     * Suspends the producer until its channel is closed or the coroutine is cancelled, then runs
     * block in either case.
     */
    @JvmStatic
    suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
        // The caller must be the producer coroutine itself: the current Job has to be this very
        // scope.
        check(kotlin.coroutines.coroutineContext[Job] === this) {
            "awaitClose() can only be invoked from the producer context"
        }

        try {
            suspendCancellableCoroutine<Unit> { cont ->
                invokeOnClose {
                    cont.resume(Unit)
                }
            }
        } finally {
            // Runs in finally, so cleanup happens on normal close and also when the suspension
            // ends by cancellation.
            block()
        }

    }


    @JvmStatic
    fun buildAlternativeNamesMap(descriptor: SerialDescriptor): Map<String, Int> {
        var builder: MutableMap<String, Int>? = null
        for (i in 0 until descriptor.elementsCount) {
            val names = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names ?: continue
            for (name in names) {
                if (builder == null) {
                    builder = ConcurrentHashMap(descriptor.elementsCount)
                }
                // Any name listed twice is rejected, whether it repeats across two properties or
                // within one property's own list.
                if (builder.containsKey(name)) {
                    throw JsonException("The suggested name '$name' for property ${descriptor.getElementName(i)} is already one of the names for property ${descriptor.getElementName(builder.getValue(name))} in $descriptor")
                }
                builder[name] = i
            }
        }
        return builder ?: emptyMap()
    }




    /**
     * Follows each nested sub intent in turn and returns the innermost one, or the input itself
     * when it has none.
     */
    @JvmStatic
    fun unwrapSubIntent(intent: Intent): Intent {
        // Extract the subIntent, if present
        getSubIntent(intent)?.let {
            // Recursively unwrap the subIntent
            return unwrapSubIntent(it)
        }

        // Return the original intent
        return intent
    }



    @JvmStatic
    fun getDefaultCountryShort(context: ContextWrapper): String {
        // Falls back to "US" when no default country has been stored.
        return AppUtils3.getStringPref(context, "KEY_DEFAULT_COUNTRY_SHORT", "US")
    }

    @JvmStatic
    fun getDefaultIsdCode(context: Context): String {
        // Falls back to "1" when no default dialling code has been stored.
        return AppUtils3.getStringPref(context, "KEY_DEFAULT_ISD_CODE", "1")

    }



    /**
     * Exact serial names win first. Aliases are consulted only when the name is unknown and the
     * Json configuration enables useAlternativeNames. Otherwise UNKNOWN_NAME is returned
     * unchanged.
     */
    @JvmStatic
    fun getAlternativeElementIndex(
        descriptor: SerialDescriptor,
        json: Json,
        name: String
    ): Int {
        val elemIndex = descriptor.getElementIndex(name)
        // Fast path
        if (elemIndex != CompositeDecoder.UNKNOWN_NAME) return elemIndex
        // Slow path, look up the cached alternative names
        if (!json.configuration.useAlternativeNames) return elemIndex
        // getOrPut computes the alias map only on the first lookup for a descriptor in this Json
        // instance; later lookups reuse the cached map.
        val alternativeNamesMap =
            json.schemaCache.getOrPut(descriptor, JsonDeserializationNamesKey) {
                buildAlternativeNamesMap(descriptor)
            } as Map<*, *>
        return alternativeNamesMap[name] as Int? ?: CompositeDecoder.UNKNOWN_NAME

    }

    @JvmStatic
    fun getElementIndexOrThrow(
        descriptor: SerialDescriptor,
        json: Json,
        name: String,
        suffix: String
    ): Int {
        // suffix is appended verbatim to the error message, so the caller supplies any leading
        // space or punctuation.
        val elementIndex = getAlternativeElementIndex(descriptor, json, name)
        if (elementIndex == CompositeDecoder.UNKNOWN_NAME) {
            throw SerializationException("${descriptor.serialName} does not contain element with name '$name'$suffix")
        }
        return elementIndex
    }

    @JvmStatic
    fun getSubIntent(intent: Intent): Intent? {
        // On Tiramisu and newer the lookup goes through CompatUtils. Older versions read the
        // "sub_intent_key" parcelable extra with the deprecated untyped getter.
        return if (BuildVersion.isTiramisu()) {
            CompatUtils.getSubIntent(intent) as Intent?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("sub_intent_key")
        }
    }

    @JvmStatic
    fun asList(array: Array<Any?>): List<Any?> = array.asList()

    @JvmStatic
    fun <T> wrapArray(array: Array<T>): ArrayIterator<T> {
        return kotlin.jvm.internal.ArrayIterator(array)
    }

    /**
     * Launches the intent from holder.target, which must be an Activity. If launching throws any
     * Exception, including a failed cast, the stack trace is printed and the nested sub intent is
     * tried the same way. Returns true as soon as one intent starts, and false once an intent
     * without a sub intent fails.
     */
    @JvmStatic
    fun startActivityOrFallback(
        holder: AdInfoHolder,
        intent: Intent
    ): Boolean {
        return try {
            (holder.target as Activity).startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            getSubIntent(intent)?.let {
                startActivityOrFallback(holder, it)
            } ?: false
        }
    }


    /**
     * Works like startActivityOrFallback but launches through the holder's startActivityForResult.
     * The same requestCode is passed to every fallback intent, so the result arrives under one
     * code whichever intent started.
     */
    @JvmStatic
    fun startActivityForResultOrFallback(
        holder: ActivityResultLauncher2,
        intent: Intent,
        requestCode: Int
    ): Boolean {
        return try {
            holder.startActivityForResult(intent, requestCode)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            getSubIntent(intent)?.let {
                startActivityForResultOrFallback(holder, it, requestCode)
            } ?: false
        }
    }

}
