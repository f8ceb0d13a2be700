/*
 * Iterator that serves two kinds of sequence, chosen by the constructor. The first is a generated
 * walk where each element comes from a step function applied to the previous one. The second is a
 * slice of another iterator that skips to a start index and stops before an end index. In mode 0,
 * index is a state: -2 before the first element, -1 when the next one must be computed, 0 once the
 * walk has ended, and 1 while current holds an unread element. In mode 1, index counts the
 * elements consumed from the source. Removal is not supported.
 */
package map.mobile.number.caller.id.blocker

// Mode 0 walks a generated sequence, mode 1 walks a bounded slice of another sequence.
class SequenceIterator2 : MutableIterator<Any?>, RangeSequence {
    @JvmField
    val mode: Int

    @JvmField
    val sequence: ElementSource

    @JvmField
    var current: Any? = null

    @JvmField
    var index: Int = 0

    constructor(sequence: SubSequenceSource) {
        mode = 1
        this.sequence = sequence
        current = sequence.source.iterator()
    }

    constructor(sequence: FileWalkSequence) {
        mode = 0
        this.sequence = sequence
        // The value -2 makes the first step call the seed supplier instead of the step function.
        index = -2
    }

    fun step() {
        val generator = sequence as FileWalkSequence
        // The seed comes from the supplier. After that, each element is the step function applied
        // to the previous one. A null result ends the walk because it sets index to 0.
        val next = if (index == -2) {
            (generator.source as Supplier2<*>).invoke()
        } else {
            val nextFunction = generator.step as ActionFunction<Any?, Any?>
            nextFunction.invoke(current!!)
        }
        current = next
        index = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                if (index < 0) step()
                return index == 1
            }

            else -> {
                while (true) {
                    val subSequence = sequence as SubSequenceSource
                    val iterator = current as Iterator<*>
                    // Source elements are skipped until index reaches startIndex; for example,
                    // startIndex 2 consumes two elements first. After that, an element is
                    // available only while index is below endIndex.
                    if (index >= subSequence.startIndex || !iterator.hasNext()) {
                        return index < subSequence.endIndex && iterator.hasNext()
                    }
                    iterator.next()
                    index++
                }
            }
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (index < 0) step()
                if (index == 0) throw NoSuchElementException()
                val result: Any? = current
                // Setting index to -1 makes the next call compute a fresh element. This lets
                // hasNext be called repeatedly without advancing.
                index = -1
                return result
            }

            else -> {
                var subSequence: SubSequenceSource
                var iterator: Iterator<*>
                while (true) {
                    subSequence = sequence as SubSequenceSource
                    iterator = current as Iterator<*>
                    if (index >= subSequence.startIndex || !iterator.hasNext()) {
                        break
                    }
                    iterator.next()
                    index++
                }
                if (index >= subSequence.endIndex) throw NoSuchElementException()
                // Counting the returned element keeps index equal to the number of elements
                // consumed. With endIndex 5, iteration stops after the element at position 4.
                index++
                return iterator.next()
            }
        }
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
