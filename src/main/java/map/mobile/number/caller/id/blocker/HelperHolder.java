package map.mobile.number.caller.id.blocker;

/** Holds the controller whose queue a TaskRunner2 command joins. */
public final class HelperHolder {
    public final HelperController controller;

    public HelperHolder(HelperController controller) {
        this.controller = controller;
    }
}
