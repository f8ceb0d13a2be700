package map.mobile.number.caller.id.blocker;

/** Told when the user confirms a dialog or a permission request it waited on has finished. */
public interface ConfirmCallback {
    void onConfirm();
}
