package map.mobile.number.caller.id.blocker;

/**
 * Texts the app's dialogs put on their buttons.
 */
public final class DialogTexts {
    public static final int promote_close = R.string.promote_close;

    private DialogTexts() {
    }
}
