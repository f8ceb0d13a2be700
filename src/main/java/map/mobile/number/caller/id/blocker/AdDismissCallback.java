package map.mobile.number.caller.id.blocker;

/**
 * An ad manager registered in the app's ad slots (PrefsKeys.adSlots): ActivityLifecycleForwarder
 * passes the app's foreground and background changes to target by kind (0 the app-open manager,
 * 2 the second module's one).
 */
public final class AdDismissCallback {
    public final Object target;
    public final int kind;

    public AdDismissCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
