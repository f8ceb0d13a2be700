package map.mobile.number.caller.id.blocker;

/**
 * Marker interface that adds nothing to AdListener3.
 */
public interface ExtendedDmMarker extends AdListener3 {
}
