package map.mobile.number.caller.id.blocker;

/** A sign-in screen's extra hook, which the app's callbacks leave empty. */
public interface SignInCallback {
    void o();
}
