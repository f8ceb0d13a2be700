package map.mobile.number.caller.id.blocker

/** The transform of a two-flow combine: a suspend block turning the latest pair of values into one. */
interface CombineTransform : suspend (Any?, Any?) -> Any?
