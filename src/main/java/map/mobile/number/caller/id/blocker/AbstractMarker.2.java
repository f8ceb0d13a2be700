package map.mobile.number.caller.id.blocker;

/**
 * Empty abstract base that declares no members.
 */
public abstract class AbstractMarker {
}
