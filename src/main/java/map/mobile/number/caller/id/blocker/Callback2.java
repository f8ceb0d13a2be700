package map.mobile.number.caller.id.blocker;

/**
 * Listener of a two-button dialog: the confirming button, or cancel.
 */
public interface Callback2 {
    void onSignIn();

    void onCancel();
}
