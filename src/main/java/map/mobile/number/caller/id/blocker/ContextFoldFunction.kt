package map.mobile.number.caller.id.blocker

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement

/**
 * Fold steps over coroutine context elements, chosen by kind: 2 asks whether any element is
 * copyable, 3 and 4 rebuild a context with copies of copyable elements for a new coroutine, 6
 * counts thread context elements (or finds the only one), 7 finds the first one, 8 installs each
 * one on the thread and records its old value.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ContextFoldFunction(private val kind: Int) : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        return when (kind) {
            2 -> (acc as Boolean) || element is CopyableThreadContextElement<*>
            3, 4 -> (acc as CoroutineContext) + (if (element is CopyableThreadContextElement<*>) element.copyForChild() else element)
            6 -> if (element is ThreadContextElement<*>) {
                val count = acc as? Int ?: 1
                if (count == 0) element else count + 1
            } else acc
            7 -> acc ?: (element as? ThreadContextElement<*>)
            else -> {
                val state = acc as ThreadElementsState
                if (element is ThreadContextElement<*>) {
                    state.append(element, element.updateThreadContext(state.context))
                }
                state
            }
        }
    }
}
