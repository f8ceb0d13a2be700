package map.mobile.number.caller.id.blocker

/** A value with its index: the position of an element in a sequence, or the flow a value came from. */
data class IndexedPair(@JvmField val index: Int, @JvmField val value: Any?)
