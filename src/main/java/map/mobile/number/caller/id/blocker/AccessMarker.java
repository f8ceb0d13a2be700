package map.mobile.number.caller.id.blocker;

/** Marks DescendingEntryIterator's outside constructor apart from its private one. */
public final class AccessMarker {
}
