package map.mobile.number.caller.id.blocker;

/**
 * The outcome of the real-time locator's account sign-in, as the sign-in screen observes it.
 */
public enum LoginResult {
    SUCCESS,
    FAIL
}
