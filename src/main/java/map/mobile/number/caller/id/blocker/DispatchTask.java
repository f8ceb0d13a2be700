package map.mobile.number.caller.id.blocker;

/**
 * Merged dispatch class; the kind says what the held controller and data are.
 */
public final class DispatchTask {
    public final int kind;
    public Object controller;
    public Object data;

    public DispatchTask(int kind, Object controller, Object data) {
        this.kind = kind;
        this.controller = controller;
        this.data = data;
    }
}
