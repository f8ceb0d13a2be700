package map.mobile.number.caller.id.blocker

class FoldFlowCollector(
    private val initial: ContactState<*, *>,
    private val elements: FileWalkSequence,
    private val operation: (Any?, Any?) -> Any?
) {
    // Yields the initial value, then each running accumulation over the elements.
    operator fun invoke(): Sequence<Any?> = sequence {
        // The sequence is lazy and restarts from the initial value on each iteration; empty
        // elements yield only the initial value.
        var accumulator: Any? = initial
        yield(accumulator)
        for (element in elements) {
            accumulator = operation.invoke(accumulator, element)
            yield(accumulator)
        }
    }
}
