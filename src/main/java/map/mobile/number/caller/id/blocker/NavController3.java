package map.mobile.number.caller.id.blocker;

/**
 * The result callback AdListenerAdapter (kind 2) sets on a home-screen banner. The banner holders keep no
 * callback of their own (FeedbackView.setCallback defaults to none), so it is never called back and has
 * nothing to do.
 */
public final class NavController3 implements ResultCallback4 {
    public final int kind;

    public NavController3(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(ControllerCenter result) {
    }
}
