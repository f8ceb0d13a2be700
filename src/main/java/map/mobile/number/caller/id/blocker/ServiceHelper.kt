/*
 * Holds two untyped slots, target and argument, and gives them a different meaning for each role.
 * The roles are a file lock with its channel, a Lottie cache name with a context, a Firebase
 * installation data file, a serializer cache with its factory, an onStart action with a wrapped
 * flow, a locator activity with a phone number, a CCT backend map with a context, and event
 * database providers. Each method casts the slots to the types its role expects, so a method only
 * works on an instance built for that role, and any other pairing fails with ClassCastException.
 * The companion holds a process-wide instance wired to the call-reject handler, plus a lock
 * acquirer and static helpers for cache file names and animated WebP decoding.
 */
package map.mobile.number.caller.id.blocker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.database.sqlite.SQLiteOpenHelper
import android.os.BaseBundle
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.network.FileExtension
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.datatransport.runtime.time.UptimeClock
import com.google.android.datatransport.runtime.time.WallTimeClock
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Locale
import javax.inject.Provider
import kotlin.reflect.KClass
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity
import map.ly.mobile.number.caller.id.blocker.utils.telephony.CallerAcceptAPI26_23
import map.ly.mobile.number.caller.id.blocker.utils.telephony.CallerReject
import org.json.JSONException
import org.json.JSONObject

class ServiceHelper : BitmapDecodeCallbacks, FlowSource, SerializerCache, InstanceFactory, AdCallback, Source {
    @JvmField
    var target: Any? = null

    @JvmField
    var argument: Any? = null

    companion object {
        /**
         * Cached by getInstance; once set, every later getInstance call returns this object.
         */
        @JvmField
        var instance: ServiceHelper? = null

        @JvmStatic
        fun acquireFileLock(context: Context): ServiceHelper? {
            // Blocks until an exclusive lock on generatefid.lock in the app files directory is
            // held. The returned helper carries the channel as argument and the lock as target,
            // which is the layout releaseAndClose expects.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val fileLockPath = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(fileLockPath, "rw").channel
                lock = channel.lock()
                return ServiceHelper(channel, lock)
            } catch (e: IOException) {
            } catch (e: OverlappingFileLockException) {
            } catch (e: Error) {
            }
            // Reached only when acquiring failed with an IOException, an overlapping lock or an
            // Error. Whatever was opened is released and closed, errors are ignored, and null is
            // returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (_: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (_: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedWebp(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: com.bumptech.glide.load.Options
        ): AnimatedDrawableResource {
            // The header listener receives the requested size and options. A result that is not an
            // AnimatedImageDrawable is rejected with an IOException instead of being returned.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, SizeAdjustingHeaderListener(width, height, options))
            return when (drawable) {
                is AnimatedImageDrawable -> {
                    AnimatedDrawableResource(drawable, 0)
                }

                else -> {
                    throw IOException("Received unexpected drawable type for animated webp, failing: $drawable")
                }
            }
        }

        @JvmStatic
        fun cacheFileName(fileName: String, fileExtension: FileExtension, shouldOverwriteCache: Boolean): String {
            // Every run of non-word characters is removed, so "a/b.json" becomes "abjson". A temp
            // write puts ".temp" before the extension: with the JSON extension ".json" and
            // overwrite true, the result is "lottie_cache_abjson.temp.json".
            val cleanedFileName = Regex("\\W+").replace(fileName, "")
            val extension = if (shouldOverwriteCache) ".temp" + fileExtension.extension else fileExtension.extension
            return StringBuilder("lottie_cache_")
                .append(cleanedFileName)
                .append(extension)
                .toString()
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ServiceHelper {
            // Built once per process under the class lock. Later calls return the same object
            // whatever context they pass.
            return instance ?: run {
                val applicationContext = context.applicationContext
                val newInstance = ServiceHelper()
                newInstance.argument = applicationContext.applicationContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CallerAcceptAPI26_23(applicationContext)
                }
                // target holds the CallerReject built from the application context, and argument
                // holds the application context.
                newInstance.target = CallerReject(applicationContext)
                instance = newInstance
                newInstance
            }
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    constructor(argument: Any?, target: Any?) {
        this.argument = argument
        this.target = target
    }

    /**
     * Ad callback role: target is the activity that onShowFinished starts from, and argument is
     * the activity class it opens.
     */
    constructor(baseActivity: BaseActivity, cls: Serializable) {
        this.target = baseActivity
        this.argument = cls
    }

    /**
     * Serializer-cache role: argument is the factory that lookup calls on a miss, and target is a
     * fresh per-class cache.
     */
    constructor(factory: Invokable2) {
        this.argument = factory as kotlin.jvm.internal.FunctionBase<*>
        this.target = PerClassValue()
    }

    /**
     * onStart role: argument is the suspend action that collect runs first, and target is the flow
     * collected after it.
     */
    constructor(action: Invokable2, downstream: FlowSource) {
        this.argument = action as SuspendBlock
        this.target = downstream
    }

    constructor()

    override fun onBitmapDecoded(decodedBitmap: Bitmap?, result: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) {
        // target must be an ExceptionPassthroughInputStream. If reading it recorded an exception,
        // any decoded bitmap is put back into the pool for reuse, and the exception is thrown.
        val exception = (this.target as com.bumptech.glide.util.ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (decodedBitmap != null) {
                result.put(decodedBitmap)
            }
            throw exception
        }
    }

    override fun onShowFinished(success: Boolean) {
        val mainActivity = this.target as MainActivity
        // Regardless of success, the activity class held in argument is started whenever the main
        // activity still has a context.
        if (mainActivity.context != null) {
            val intent = Intent(mainActivity.context, this.argument as Class<*>)
            mainActivity.startActivity(intent)
        }
    }

    // Runs the start action through a safe collector, then lets the wrapped flow emit to the collector.
    override fun collect(collector: ValueCollector, continuation: Resumable): Any? {
        val frame: OnStartContinuation
        // A frame with the high bit set is this coroutine being resumed. The bit is cleared to
        // recover the saved label.
        if (continuation is OnStartContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = OnStartContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val owner: ServiceHelper
        val downstreamCollector: ValueCollector
        val safeCollector: ContinuationBase
        when (frame.label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // The action emits through a wrapper bound to this coroutine's context, not
                // straight into the caller's collector.
                val started = SafeFlowCollector(collector, frame.context)
                val outcome = try {
                    val action = this.argument as Invokable2
                    frame.owner = this
                    frame.collector = collector
                    frame.safeCollector = started
                    // Label 1 and the saved fields let a suspended action resume at the
                    // release-and-continue step below.
                    frame.label = 1
                    action.invoke(started, frame)
                } catch (t: Throwable) {
                    started.releaseIntercepted()
                    throw t
                }
                if (outcome === suspended) {
                    return suspended
                }
                owner = this
                downstreamCollector = collector
                safeCollector = started
            }

            1 -> {
                safeCollector = frame.safeCollector
                downstreamCollector = frame.collector
                owner = frame.owner
                try {
                    CoroutineResults.throwOnFailure(result)
                } catch (t: Throwable) {
                    safeCollector.releaseIntercepted()
                    throw t
                }
            }

            // Resumed after the wrapped flow suspended; all that remains is to check its result.
            2 -> {
                CoroutineResults.throwOnFailure(result)
                return UnitValue.INSTANCE
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The wrapper is released once the action has finished. The flow in target then collects
        // straight into the original collector, so everything the action emits comes first.
        safeCollector.releaseIntercepted()
        val downstream = owner.target as FlowSource
        // The saved fields are cleared because label 2 only checks the result.
        frame.owner = null
        frame.collector = null
        frame.safeCollector = null
        frame.label = 2
        if (downstream.collect(downstreamCollector, frame) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Entries are keyed first by the Java class, then by the list of type arguments.
     */
    override fun lookup(type: KClass<Any>, typeArguments: ArrayList<*>): Any? {
        val key = type.java
        val classCache = this.target as PerClassValue
        val entry = classCache.get(key)
        val cache = entry.serializers

        // Try to get an existing result
        var result = cache[typeArguments]

        // If not found then cache it
        if (result == null) {
            val serializer = try {
                val factory = this.argument as Invokable2
                factory.invoke(type, typeArguments) as ValueSerializer
            } catch (ex: Throwable) {
                // A factory exception is wrapped by createFailure and cached like a serializer.
                // Later lookups with the same key return that cached value without calling the
                // factory again.
                CoroutineResults.createFailure(ex)
            }

            val newResult = CachedResult(serializer)
            result = newResult
            // If another entry was stored for this key meanwhile, that entry is returned and the
            // new one is dropped.
            val existing = cache.putIfAbsent(typeArguments, newResult)
            if (existing != null) {
                result = existing
            }
        }
        return (result as CachedResult).value
    }

    /**
     * Builds a new event database on every call. It uses wall and uptime clocks, the default store
     * config, the SQLiteOpenHelper from the argument provider, and the target provider passed
     * through.
     */
    override fun get(): Any? {
        val wallClock = WallTimeClock()
        val uptimeClock = UptimeClock()
        val config = EventStoreConfig.DEFAULT
        val schema = (this.argument as Provider<*>).get()
        return EventDatabase(
            wallClock,
            uptimeClock,
            config,
            schema as SQLiteOpenHelper,
            this.target as Provider<*>
        )
    }

    fun onError(kl: Throwable) {
    }

    override fun onBoundsObtained() {
        val stream = this.argument as RewindableStream
        // Widens the stream's mark limit to its whole current buffer.
        stream.fixMarkLimit()
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdImpression() {
    }

    override fun onAdShowed() {
    }

    fun onUpdate(source: kotlin.time.TimeSource) {
    }

    // Resolves the number's province and coordinates, then reports the outcome on the UI thread.
    override fun subscribe(emitter: SafeObserver) {
        // target is the locator activity and argument is the phone number. Every outcome is posted
        // with runOnUiThread as a LocatorStepRunnable carrying a code: 1 when the country has no
        // coordinates, 2 on success, 3 on an exception, and 4 when no province is found.
        val x = this.target as LocatorActivity
        val activity: AppCompatActivity = x.activity
        // The province is formatted twice: in the device locale for comparison and display, and in
        // English as the key for the city lookup.
        val province = PhoneUtils.formatNumber(
            activity,
            this.argument as String?,
            x.countryIso,
            activity.resources.configuration.locale
        )
        x.pendingLabel = PhoneUtils.formatNumber(x.activity, this.argument as String?, x.countryIso, Locale.ENGLISH)
        val phoneNumber = this.argument as String?
        val provinceEn = x.pendingLabel
        // A null result, or one equal to the undiscovered string, skips the lookup and posts code
        // 4.
        if (province != null && province != x.getString(R.string.undiscovered_)) {
            try {
                // Coordinates, name and bounds are reset first, so values from an earlier number
                // do not carry over into this one.
                x.latitude = 0.0
                x.longitude = 0.0
                x.locationName = ""
                x.bounds = null

                // A number without "+" gets the default ISD code prepended; for example, "5551234"
                // with code 44 becomes "+445551234". This lets libphonenumber read the country
                // code.
                val tempPhoneNumber =
                    if (!phoneNumber!!.startsWith("+")) "+" + AppUtils2.getDefaultIsdCode(x.context) + phoneNumber else phoneNumber
                // parse throws NumberParseException on input it cannot read, which lands in the
                // catch below and posts code 3.
                val countryCode = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(tempPhoneNumber, java.lang.String.valueOf(x.countryIso)).countryCode
                // City coordinates are looked up by the English province name and the country
                // code. If none are found, the country's ISD entry supplies a center and two
                // corners.
                val geocoderResult: LatLng? = PhoneUtils.getLatLngByCity(x.locatorDb, provinceEn, countryCode)
                if (province.equals(R.string.undiscovered_)) {
                    x.runOnUiThread(LocatorStepRunnable(x, 0))
                } else {
                    if (geocoderResult != null) {
                        x.currentLatLng = geocoderResult
                    } else {
                        val corners = PhoneUtils.getLatLngByIsd(x.locatorDb, countryCode)
                        val center = corners[0]
                        // With no center there is no location for this country, so code 1 is
                        // posted and the method returns.
                        if (center == null) {
                            x.runOnUiThread(LocatorStepRunnable(x, 1))
                            return
                        } else {
                            x.latitude = center.latitude
                            x.longitude = center.longitude
                            x.currentLatLng = LatLng(x.latitude, x.longitude)
                            x.primaryLatLng = corners[1]
                            x.secondaryLatLng = corners[2]
                            // The map bounds span the two corner points from the ISD entry.
                            x.bounds = LatLngBounds.builder().include(x.primaryLatLng).include(x.secondaryLatLng).build()
                        }
                    }
                    x.locationName = province
                    // Both paths leave currentLatLng set, so latitude and longitude are copied
                    // from it before success code 2 is posted.
                    x.latitude = x.currentLatLng.latitude
                    x.longitude = x.currentLatLng.longitude
                    x.runOnUiThread(LocatorStepRunnable(x, 2))
                }
            } catch (ex: Exception) {
                x.runOnUiThread(LocatorStepRunnable(x, 3))
            }
        } else {
            x.runOnUiThread(LocatorStepRunnable(x, 4))
        }
    }

    /**
     * target caches the backend map, built on the first call from the metadata of the
     * TransportBackendDiscovery service. Missing metadata or package info gives an empty map, so
     * every name then returns null.
     */
    fun getBackendFactory(backendName: String): CctBackendFactory? {
        if (this.target == null) {
            val context = this.argument as Context
            val metadata: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    val info: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    info?.metaData
                } else {
                    null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            this.target =
                if (metadata == null) emptyMap<String, String>()
                else buildMap(metadata)
        }
        // An unknown name returns null. A known name is loaded by class name and built with its
        // no-argument constructor. Any reflection failure, or a class that is not a
        // CctBackendFactory subclass, yields null.
        val className = (this.target as Map<*, *>)[backendName] as String? ?: return null
        return try {
            Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            "Class $className is not found."
            null
        } catch (e: IllegalAccessException) {
            "Could not instantiate $className."
            null
        } catch (e: InstantiationException) {
            "Could not instantiate $className."
            null
        } catch (e: NoSuchMethodException) {
            "Could not instantiate $className"
            null
        } catch (e: InvocationTargetException) {
            "Could not instantiate $className"
            null
        }
    }

    /**
     * Inverts the metadata entries. For example, key "backend:com.x.Factory" with value "cct,
     * legacy" maps both "cct" and "legacy" to "com.x.Factory", the key without its 8-character
     * prefix.
     */
    private fun buildMap(metadata: BaseBundle): Map<String, String> {
        val map = HashMap<String, String>()
        for (key in metadata.keySet()) {
            val rawValue = metadata.get(key)
            if (rawValue is String && key.startsWith("backend:")) {
                // Found a metadata with a CCT backend.
                for (untrimmedValue in rawValue.split(",")) {
                    // Trims spaces and control characters at both ends. Empty pieces, such as
                    // those from ",," or a trailing comma, are dropped.
                    val value = untrimmedValue.trim { it <= ' ' }
                    if (value.length != 0) {
                        // Drops the "backend:" prefix
                        map[value] = key.substring(8)
                    }
                }
            }
        }
        return map
    }

    /**
     * Lazy initialization with a check outside and inside the lock: once set, callers skip
     * locking, and the inner check stops two threads from each building the file.
     */
    fun getDataFile(): File {
        if (this.argument == null) {
            synchronized(this) {
                if (this.argument == null) {
                    val app = this.target as com.google.firebase.FirebaseApp
                    val filesDir = app.applicationContext.filesDir
                    // The file name embeds the app's persistence key, so each Firebase app gets
                    // its own data file.
                    val fileName = "PersistedInstallation." + (this.target as com.google.firebase.FirebaseApp).getPersistenceKey() + ".json"
                    this.argument = File(filesDir, fileName)
                }
            }
        }
        return this.argument as File
    }

    /**
     * Status is stored as its ordinal. The JSON is written in full to a temp file in the files
     * directory, then renamed to the data file.
     */
    fun writePersistedEntry(persistedInstallationEntry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", persistedInstallationEntry.fid)
            json.put("Status", EnumIndex.ordinal(persistedInstallationEntry.registrationStatus))
            json.put("AuthToken", persistedInstallationEntry.authToken)
            json.put("RefreshToken", persistedInstallationEntry.refreshToken)
            json.put("TokenCreationEpochInSecs", persistedInstallationEntry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", persistedInstallationEntry.expiresInSecs)
            json.put("FisError", persistedInstallationEntry.fisError)

            val app = this.target as com.google.firebase.FirebaseApp
            val tempFile =
                File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val output = FileOutputStream(tempFile)
            output.write(json.toString().toByteArray(Charsets.UTF_8))
            output.close()

            // A failed rename raises IOException, which is caught below like JSON and write
            // errors, so none of these reach the caller.
            if (!tempFile.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * A missing or malformed file reads as an empty JSON object. Every field then falls back to
     * its default: null strings, status index 0 and zero times.
     */
    fun readPersistedEntry(): InstallationEntry {
        val jsonOutput = ByteArrayOutputStream()
        val buffer = ByteArray(16384)

        val json: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    // Copies the file in 16384-byte chunks until read returns -1, then parses the
                    // collected text.
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    jsonOutput.write(buffer, 0, read)
                }
            }
            JSONObject(jsonOutput.toString())
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }

        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        // The stored ordinal indexes the array from EnumIndex.values(5). A resulting status of 0
        // throws NullPointerException instead of building an entry.
        val status = EnumIndex.values(5)[statusIndex]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return InstallationEntry(
            fid, authToken, refreshToken, status, expiresIn, tokenCreationTime, fisError
        )
    }

    /**
     * Releases the lock taken by acquireFileLock, then closes its channel. IOExceptions are
     * ignored.
     */
    fun releaseAndClose() {
        try {
            (this.target as FileLock).release()
            (this.argument as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * target is the cache key and argument is the context. Bytes are copied 1 KB at a time into
     * the cache directory under the ".temp" name. Both streams are closed even when copying
     * throws.
     */
    @Throws(IOException::class)
    fun writeTempCacheFile(inputStream: InputStream, fileExtension: FileExtension): File {
        val fileName = cacheFileName(this.target as String, fileExtension, true)
        val file = File((this.argument as Context).cacheDir, fileName)
        try {
            val outputStream: OutputStream = FileOutputStream(file)
            try {
                val bytes = ByteArray(1024)
                while (true) {
                    val r = inputStream.read(bytes)
                    if (r == -1) {
                        break
                    }
                    outputStream.write(bytes, 0, r)
                }
                outputStream.flush()
            } finally {
                outputStream.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }
}
