/*
 * Adds a mutable enabled flag to a context element built from an OptionalMarker.
 */
package map.mobile.number.caller.id.blocker;

public final class Toggle extends CoroutineContext3 {
    public static final PermissionChecker2 DEFAULT_TIMEOUT = new PermissionChecker2(14);
    public boolean enabled;

    public Toggle(OptionalMarker optionalMarker) {
        super(optionalMarker);
    }
}
