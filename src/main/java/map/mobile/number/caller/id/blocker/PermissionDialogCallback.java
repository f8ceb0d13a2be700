package map.mobile.number.caller.id.blocker;

/** What ContactPermissionDialog reports: its positive button, and its dismissal. */
public interface PermissionDialogCallback {
    void onConfirm();

    void onClose();
}
