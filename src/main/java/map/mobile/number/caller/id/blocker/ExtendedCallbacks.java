package map.mobile.number.caller.id.blocker;

/**
 * JobElement subtype that adds no members.
 */
public interface ExtendedCallbacks extends JobElement {
}
