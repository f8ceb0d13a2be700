/*
 * Consumer that forwards each accepted value to action.invoke. Both branches of the switch make
 * the same call, so every mode value behaves the same.
 */
package map.mobile.number.caller.id.blocker;


public final class FeedbackConsumer implements Consumer2 {
    public final int mode;
    public final ActionFunction action;

    public FeedbackConsumer(ActionFunction action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.action.invoke(obj);
                break;
            default:
                this.action.invoke(obj);
                break;
        }
    }
}
