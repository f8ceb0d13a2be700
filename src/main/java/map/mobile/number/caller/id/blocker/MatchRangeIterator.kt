/*
 * Splits input.text into the pieces that lie between successive matches and produces them lazily.
 * nextMatch returns each match's start and length; calculateNext turns that into the range from
 * searchEnd to the match start, then moves searchEnd past the match. hasNext and next share the
 * state field, so calculateNext runs once per element, and next throws NoSuchElementException
 * after the end.
 */
package map.mobile.number.caller.id.blocker

import java.util.NoSuchElementException

class MatchRangeIterator(val input: MatcherInput) : Iterator<IntRange> {

    var range: IntRange? = null
    var count: Int = 0
    var state: Int = -1 // -1 unknown, 0 end, 1 ready
    var searchEnd: Int
    var nextSearchIndex: Int

    init {
        // The start index is clamped into 0..text.length before the first search.
        searchEnd = clampToRange(input.startIndex, input.text.length)
        nextSearchIndex = searchEnd
    }

    fun calculateNext() {
        if (nextSearchIndex < 0) {
            state = 0
            range = null
            return
        }
        val limit = input.limit
        val servicesCount = input.text
        // With a positive limit, the limit-th range is the whole remaining tail. For limit 2 on
        // "a,b,c" with comma matches, the ranges are "a" and "b,c".
        if (limit > 0 && ++count >= limit || nextSearchIndex > servicesCount.length) {
            range = IntRange(searchEnd, servicesCount.lastIndex)
            nextSearchIndex = -1
        } else {
            val match = input.nextMatch.invoke(servicesCount, nextSearchIndex)
            if (match == null) {
                range = IntRange(searchEnd, servicesCount.lastIndex)
                nextSearchIndex = -1
            } else {
                val r = match.first
                val mint = match.second
                range = rangeUntil(searchEnd, r)
                searchEnd = r + mint
                // An empty match would leave the search where it is, so the next search starts one
                // index later to keep moving forward.
                nextSearchIndex = searchEnd + if (mint == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()
        if (state == 0)
            throw NoSuchElementException()
        val current = range as IntRange
        range = null
        state = -1
        return current
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            calculateNext()
        }
        return state == 1
    }
}
