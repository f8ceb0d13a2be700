/*
 * Suspend block that takes a collector and runs the stored channel flow's collectTo against it,
 * finishing with Unit.
 */
package map.mobile.number.caller.id.blocker

class CoroutineRunner(@JvmField val flow: ChannelFlowBase, continuation: Resumable?) :
    SuspendBlock(2, continuation), Invokable2 {
    @JvmField
    var label: Int = 0

    @JvmField
    var value: Any? = null

    /**
     * Each create builds a fresh runner at label 0 and stores the input collector in value for
     * invokeSuspend to read.
     */
    override fun create(input: Any?, continuation: Resumable): Resumable {
        val runner = CoroutineRunner(flow, continuation)
        runner.value = input
        return runner
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ValueCollector, p2 as Resumable) as CoroutineRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val mb = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(p1)
                val collector = value as ValueCollector
                label = 1
                // The label is set to 1 before the call, so a resume after suspension only checks
                // the result.
                if (flow.collectTo(collector, this) === mb) {
                    return mb
                }
            }

            1 ->
                CoroutineResults.throwOnFailure(p1)

            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitValue.INSTANCE
    }
}
