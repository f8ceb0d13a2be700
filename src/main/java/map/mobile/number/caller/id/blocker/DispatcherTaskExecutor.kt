package map.mobile.number.caller.id.blocker

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** An Executor that runs each task on a coroutine dispatcher (kotlinx's CoroutineDispatcher.asExecutor). */
class DispatcherTaskExecutor(@JvmField val dispatcher: CoroutineDispatcher, @Suppress("UNUSED_PARAMETER") kind: Int) : Executor {
    override fun execute(block: Runnable) {
        dispatcher.dispatch(EmptyCoroutineContext, block)
    }

    override fun toString(): String = dispatcher.toString()
}
