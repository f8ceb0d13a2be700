/*
 * Top-level helpers used across the app: argument and ad-session state checks, integer clamping
 * and range building, coroutine context merging with thread-context save and restore, window
 * inspection that finds views stacked over an activity, KClass-to-Class conversion, a
 * notification-settings intent builder and collection-to-array copying. The one shared mutable
 * state is activityTracker, which getViewsAboveActivity and currentActivity read; until it is set
 * they return an empty list and null. The window helpers take two lists from ReflectionBridge,
 * views and layout params, and treat an index in one as naming the same window in the other.
 * updateThreadContext returns the state that restoreThreadContext is later given.
 */
@file:JvmName("CommonUtilsKt")

package map.mobile.number.caller.id.blocker

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Must be assigned before getViewsAboveActivity or currentActivity can return anything; while it
 * is null they return an empty list and null.
 */
@JvmField
var activityTracker: ActivityTracker? = null

/**
 * Shared zero-length result that collectionToArray returns for an empty collection, so that case
 * allocates no new array.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/** Marks a context that holds no thread-bound elements. */
@JvmField
val NO_THREAD_ELEMENTS = MarkerSymbol("NO_THREAD_ELEMENTS")

/**
 * These three fold functions are created once and reused by threadContextElementCount,
 * restoreThreadContext and updateThreadContext.
 */
@JvmField
val countElementsFold = ContextFoldFunction(6)

@JvmField
val findElementFold = ContextFoldFunction(7)

@JvmField
val updateStateFold = ContextFoldFunction(8)

fun createRootJob(): RootJob = RootJob(null)

/**
 * Throws with the caller's message when value is null; any non-null value passes.
 */
fun requireArgument(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * TextUtils.isEmpty counts both null and a zero-length string as empty, so either one throws.
 */
fun requireNotEmpty(value: String?, message: String) {
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(message)
    }
}

/**
 * The not-started check runs first, so a session that is both unstarted and finished is reported
 * as not started.
 */
fun checkSessionStarted(session: OmAdSession) {
    if (!session.isStarted) {
        throw IllegalStateException("AdSession is not started")
    }
    checkSessionNotFinished(session)
}

fun checkSessionNotFinished(session: OmAdSession) {
    if (session.isFinished) {
        throw IllegalStateException("AdSession is finished")
    }
}

/**
 * Clamps into 0..max, so value 12 with max 10 gives 10 and value -3 gives 0. A negative max throws
 * before any clamping, and max 0 turns every value into 0.
 */
fun clampToRange(value: Int, max: Int): Int {
    if (max < 0) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum 0.")
    }
    if (value < 0) {
        return 0
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Clamps symmetrically to the two literal bounds; values inside them pass through unchanged, and
 * Long.MIN_VALUE becomes the lower bound.
 */
fun clampToHalfLongRange(value: Long): Long {
    if (value < -4611686018427387903L) {
        return -4611686018427387903L
    }
    if (value > 4611686018427387903L) {
        return 4611686018427387903L
    }
    return value
}

/**
 * Both contexts are scanned with the same fold to see whether either needs rewriting; if neither
 * does, a plain plus is enough. Otherwise the original is rebuilt by one fold, and the appended
 * context by another only when it needs it. The two results are then added, so elements of
 * appended still override same-key elements of original. isNewCoroutine is not read.
 */
fun combineContexts(original: CoroutineContext, appended: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val originalNeedsFold = original.fold<Any?>(false, ContextFoldFunction(2)) as Boolean
    val appendedNeedsFold = appended.fold<Any?>(false, ContextFoldFunction(2)) as Boolean
    if (!originalNeedsFold && !appendedNeedsFold) {
        return original + appended
    }
    val empty = EmptyCoroutineContext
    return (original.fold<Any?>(empty, ContextFoldFunction(3)) as CoroutineContext) +
        (if (appendedNeedsFold) appended.fold<Any?>(empty, ContextFoldFunction(4)) as CoroutineContext else appended)
}

fun batteryLevel(wrapper: ContextWrapper): Int {
    // The cast fails if the service lookup returns null.
    return (wrapper.getSystemService("batterymanager") as BatteryManager).getIntProperty(4)
}

/**
 * Collects this activity's other windows: those whose token is the activity's window token, null,
 * or the token from the activity's own layout params. A window is kept only when its view has a
 * different windowId and its flags set neither FLAG_NOT_FOCUSABLE nor FLAG_NOT_TOUCH_MODAL.
 * Returns an empty map when there is no window or when the decor view is missing from the lists.
 */
fun Activity.findOverlayingWindows(): HashMap<WindowManager.LayoutParams, View> {
    val windowAndView = HashMap<WindowManager.LayoutParams, View>()
    if (window == null) {
        return windowAndView
    }
    val ignoredView = window.decorView
    val ignoredWindowToken = ignoredView.windowToken
    val views = ReflectionBridge.instance.fetchListFromSecondField()
    val ignoredViewIndex = views.indexOf(ignoredView)
    val layoutParams = ReflectionBridge.instance.fetchListFromField()
    // The index found in the views list is reused in the params list; the size check guards
    // against a shorter params list.
    if (ignoredViewIndex >= 0 && ignoredViewIndex < layoutParams.size) {
        val ignoredWindowParentToken = (layoutParams[ignoredViewIndex] as WindowManager.LayoutParams).token

        for (i in layoutParams.indices) {
            val params = layoutParams[i] as WindowManager.LayoutParams
            val paramsToken = params.token

            if (i != ignoredViewIndex && (paramsToken === ignoredWindowToken || paramsToken == null || paramsToken === ignoredWindowParentToken)
                && ignoredView.windowId !== (views[i] as View).windowId
            ) {
                val flags = params.flags
                if ((flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 && (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                    windowAndView[params] = views[i] as View
                }
            }
        }
    }
    return windowAndView
}

/**
 * Walks the view list forward from this activity's decor view and stops at the first decor view of
 * any tracked activity. For the list [A, toast, dialog, B] and activity A, the result is [toast,
 * dialog]. Returns an empty list when no tracker is set or the decor view is not in the list.
 */
fun getViewsAboveActivity(activity: Activity): ArrayList<View> {
    val viewList = ArrayList<View>()
    if (activityTracker == null) {
        return viewList
    }
    val currentActivityView = activity.window.decorView
    val allActivityViews = ArrayList<View>()
    activityTracker!!.activities.forEach { activityInstance ->
        allActivityViews.add(activityInstance.window.decorView)
    }
    val views = ReflectionBridge.instance.fetchListFromSecondField()
    val currentActivityViewIndex = views.indexOf(currentActivityView)
    if (currentActivityViewIndex < 0) return viewList
    // Collect views stacked above the activity until the next activity window.
    for (i in currentActivityViewIndex + 1 until views.size) {
        if (allActivityViews.contains(views[i])) {
            break
        }
        viewList.add(views[i] as View)
    }
    return viewList
}

/** Gets the corresponding [Class] instance from the given [KClass]. */
@Suppress("UNCHECKED_CAST", "WRONG_MULTIPLE_REPRESENTATIONS_FOR_PRIMITIVE_CLASSES")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    // The cast to ClassHolder fails for any KClass that is not a ClassHolder.
    return (this as ClassHolder).jClass as Class<T>
}

/** Gets the corresponding object [Class] instance from the given [KClass]. */
@Suppress("UNCHECKED_CAST", "WRONG_MULTIPLE_REPRESENTATIONS_FOR_PRIMITIVE_CLASSES")
fun <T : Any> KClass<T>.getBoxedJavaClass(): Class<T> {
    // For a primitive class the boxed wrapper is picked by name, so int gives java.lang.Integer; a
    // non-primitive class is returned as it is.
    val clazz = (this as ClassHolder).jClass
    return (if (clazz.isPrimitive) {
        when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Character::class.java
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Integer::class.java
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> clazz
        }
    } else clazz)
            as Class<T>
}

/**
 * Oreo and later use EXTRA_APP_PACKAGE; earlier releases send the same action with app_package and
 * app_uid extras. If no activity resolves the intent, FallbackIntent.create supplies the result.
 */
fun Activity.createNotificationSettingsIntent(): Intent? {
    val intent =
        if (BuildVersion.isAtLeastOreo()) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent()
                .apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                }
        }
    return intent.takeIf { IntentUtils.canResolve(this, it) } ?: FallbackIntent.create(this)
}

/**
 * Null when no tracker is set, when it holds no reference, or when that reference's get returns
 * null.
 */
val currentActivity: Activity?
    get() =
        (activityTracker?.currentRef)?.get()

/**
 * Merges the scope's context with the given one, then adds Dispatchers.Default only when the
 * result has no ContinuationInterceptor, so an explicit dispatcher is never replaced.
 */
fun newContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    val combined = combineContexts(scope.coroutineContext, context, true)
    val dispatcher = Dispatchers.Default
    return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined + dispatcher else combined
}

/**
 * oldState is the value updateThreadContext returned; NO_THREAD_ELEMENTS means nothing was
 * installed, so there is nothing to restore.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) {
        return
    }
    if (oldState !is ThreadElementsState) {
        val element = context.fold<Any?>(null, findElementFold)!!
        TypeChecks.failCast(element)
        throw NullPointerException()
    }
    val elements = oldState.elements
    val i = elements.size - 1
    if (i >= 0) {
        // A recorded element cannot be restored.
        val element = elements[i]
        val value = oldState.values[i]
        throw NullPointerException()
    }
}

/**
 * Keeps the range's bounds and replaces the step size: (1..10).withStep(3) yields 1, 4, 7, 10.
 */
fun IntRange.withStep(step: Int): IntProgression {
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * The fold starts at 0, and updateThreadContext treats the fold's result as the element count.
 */
fun threadContextElementCount(context: CoroutineContext): Any {
    return context.fold<Any?>(0, countElementsFold)!!
}

/**
 * Trusts the iterator rather than size. The array starts at size; if the iterator yields more, it
 * grows by about half (next 4 gives (4*3+1) ushr 1 = 6), and if it yields fewer, copyOf trims it.
 * A new size that is not above next is capped at 2147483645, and reaching that cap throws
 * OutOfMemoryError.
 */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    var result = EMPTY_ARRAY
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            result = arrayOfNulls(size)
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = next * 3 + 1 ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    return result.copyOf(next)
                }
                i = next
            }
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var target: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            while (true) {
                val next = i + 1
                target[i] = iterator.next()
                if (next >= target.size) {
                    if (!iterator.hasNext()) {
                        return target
                    }
                    var newSize = next * 3 + 1 ushr 1
                    if (newSize <= next) {
                        newSize = 2147483645
                        if (next >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    target = target.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    if (target === array) {
                        array[next] = null
                        return array
                    }
                    return target.copyOf(next)
                }
                i = next
            }
        }
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}

/**
 * Builds the half-open range start until end as start..end-1, so rangeUntil(2, 5) is 2..4. An end
 * at Int.MIN_VALUE returns EMPTY because end-1 would wrap around.
 */
fun rangeUntil(start: Int, end: Int): IntRange {
    if (end <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(start, end - 1)
}

/**
 * A null countOrElement means the elements are counted by fold. A count of 0 returns
 * NO_THREAD_ELEMENTS at once, and restoreThreadContext returns early on that value. Otherwise a
 * ThreadElementsState sized to the count is folded through the context, and the result is what the
 * caller later passes back to restore.
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val value = countOrElement ?: threadContextElementCount(context)
    if (value === 0) {
        return NO_THREAD_ELEMENTS
    }
    if (value !is Int) {
        TypeChecks.failCast(value)
        throw NullPointerException()
    }
    return context.fold<Any?>(ThreadElementsState(value, context), updateStateFold)
}

/**
 * Returns null when the continuation is not a stack frame, when the context lacks
 * CompletionMarker, or when no ThreadContextContinuation is found before the walk stops.
 */
fun findUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): ThreadContextContinuation? {
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    var completion: ThreadContextContinuation? = null
    // Only when the context carries the completion marker: caller frames are walked until a
    // DispatchedFrame or the end of the chain. The first ThreadContextContinuation found keeps the old
    // thread state.
    if (context[CompletionMarker.INSTANCE] != null) {
        var frame: CoroutineStackFrame = continuation
        while (frame !is DispatchedFrame) {
            // A null caller frame ends the walk with no completion found.
            frame = frame.callerFrame ?: break
            if (frame is ThreadContextContinuation) {
                completion = frame
                break
            }
        }
        completion?.saveThreadContext(context, oldValue)
    }
    return completion
}
