package map.mobile.number.caller.id.blocker

/**
 * The ranges of text between the matches nextMatch finds from startIndex on (kotlin.text's DelimitedRangesSequence);
 * a positive limit caps how many ranges there are. Walked by MatchRangeIterator.
 */
class MatcherInput(
    @JvmField val text: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
