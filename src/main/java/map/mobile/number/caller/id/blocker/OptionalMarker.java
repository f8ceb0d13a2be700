package map.mobile.number.caller.id.blocker;

/**
 * Marker interface with no methods; implementing it is its only effect.
 */
public interface OptionalMarker {
}
