package map.mobile.number.caller.id.blocker;

/** Named animation content that a key path can resolve to. */
public interface PathContent extends KeyPathResolver, NamedObserver {
}
