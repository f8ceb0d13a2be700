package map.mobile.number.caller.id.blocker;

/** Result of a sign-in check: whether the user is signed in, and the callback to report to. */
public final class SignInCheck {
    public final Object callback;
    public final boolean signedIn;

    public SignInCheck(Object callback, boolean signedIn) {
        this.callback = callback;
        this.signedIn = signedIn;
    }
}
