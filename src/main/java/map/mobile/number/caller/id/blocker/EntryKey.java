package map.mobile.number.caller.id.blocker;

/** The key of a KeyFlagPair; pairs compare and hash through it. */
public interface EntryKey {
}
