/*
 * Groups app-wide helpers in one companion object. These cover a single preferences DataStore for
 * the process, an overlay-permission launcher, Uri and serialization helpers, Job and
 * CoroutineContext extensions, and conversions of TypeSchema values into arrays and name sets. The
 * DataStore is built on its first request from the application context, and every later caller
 * gets that same store, whichever Context it passes. The only other shared state is the public
 * timestamp fields and the empty array that toArray hands out.
 */
package map.mobile.number.caller.id.blocker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava2.RxDataStore
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.SerializationException
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity

abstract class CommonUtils {

    private object DataStoreHolder {
        private var instance: RxDataStore<Preferences>? = null

        /**
         * Checks once without the lock and again inside it, so two first callers racing here still
         * build only one store named "settings".
         */
        fun obtain(context: Context): RxDataStore<Preferences> {
            if (instance == null) {
                synchronized(DataStoreHolder::class.java) {
                    if (instance == null) {
                        val appContext = context.applicationContext
                        instance = RxPreferenceDataStoreBuilder(appContext, "settings").build()
                    }
                }
            }
            return instance!!
        }
    }

    companion object {
        var timestamp: Long = 0L

        /** When a contact row was last clicked, to ignore a quick second click. */
        @JvmField
        var lastClickTime: Long = 0L
        /**
         * Returned by toArray for null or empty lists, so those cases share one array instead of
         * allocating a new one.
         */
        val emptyArray: Array<TypeSchema> = arrayOf()

        fun getDataStore(context: Context): RxDataStore<Preferences> =
            DataStoreHolder.obtain(context)

        @JvmStatic
        fun requestOverlayPermission(activity: BaseActivity, resultCode: Int) {
            try {
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivityForResult(intent, resultCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns Nothing, so callers can use it where a serializer value is expected.
         */
        fun KClass<*>.throwSerializerNotFound(): Nothing =
            throw SerializationException("Serializer for class '$simpleName' is not found.\nMark the class as @Serializable or provide the serializer explicitly.")

        @JvmStatic
        fun Uri?.isMediaContentUri(): Boolean =
            this != null && scheme == "content" && authority == "media"



        // CoroutineContext extensions
        fun CoroutineContext.getJob(): Job = this[Job] ?: error("Current context doesn't contain Job in it: $this")

        @OptIn(InternalCoroutinesApi::class)
        fun Job.attachCancelHandler(invokeImmediately: Boolean, cancelHandler: CompletionHandler): DisposableHandle =
            invokeOnCompletion(true, invokeImmediately, cancelHandler)

        @OptIn(InternalCoroutinesApi::class)
        fun CoroutineContext.ensureActive() {
            val job = this[Job]
            if (job != null && !job.isActive) throw job.getCancellationException()
        }

        fun List<TypeSchema>?.toArray(): Array<TypeSchema> {
            if (this == null || isEmpty()) return emptyArray
            return toTypedArray()
        }

        @JvmStatic
        fun TypeSchema.toSet(): Set<String> {
            // A SchemaMarker's supertypes are returned as they are. Any other schema gets a fresh
            // set built from getNameAt over indices 0 until size(), so repeated names collapse.
            return when (this) {
                is SchemaMarker -> this.supertypes as Set<String>
                else -> {
                    val result = HashSet<String>(size())
                    val count = size()
                    for (i in 0 until count) {
                        result.add(getNameAt(i))
                    }
                    result
                }
            }
        }

        /** Hidden strings: decodes nothing, as StringDecoder does. */
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)

        /** The context a shared flow's coroutine runs in: the scope's context joined with the given one. */
        fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
            newContext(scope, context)

        fun createDefaultOptions(): SupervisorScopeJob =
            SupervisorScopeJob(null)

        /** A plain job with no parent: kotlinx's Job(), an active JobImpl whose parent is set to none. */
        fun createDefaultConfig(): CompletableJob = Job(null)

    }



}
