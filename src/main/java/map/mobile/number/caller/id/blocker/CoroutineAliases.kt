package map.mobile.number.caller.id.blocker

/** The scope a launched suspend block receives: kotlinx.coroutines.CoroutineScope. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

/** The scope a launched suspend block receives: kotlinx.coroutines.CoroutineScope. */
typealias ScopeHandle = kotlinx.coroutines.CoroutineScope

/** A continuation of the app's coroutine blocks (see Continuation2). */
typealias Resumable = Continuation2<*>

/** A function of two arguments, as suspend blocks are invoked with scope and completion. */
typealias Invokable2 = BinaryOperation<Any?, Any?, Any?>

/** A function of three arguments (kotlin's Function3). */
typealias Invokable3 = Function3<Any?, Any?, Any?, Any?>

/** The collector a FlowSource collects into (see FlowSink). */
typealias ValueCollector = FlowSink
