package map.mobile.number.caller.id.blocker

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread context elements of a context installed on the current thread, with the old thread
 * value each one returned, in install order, so they can be restored.
 */
class ThreadElementsState(count: Int, @JvmField val context: CoroutineContext) {
    @JvmField val values = arrayOfNulls<Any?>(count)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(count)
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[size] = value
        elements[size++] = element as ThreadContextElement<Any?>
    }
}
