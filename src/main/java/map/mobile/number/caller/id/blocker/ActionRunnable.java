/*
 * Runnable that keeps a target string, a button text and an action type, and branches on the type
 * when run. Type 0 logs a suggested event through ModelAdapter with an empty float array. Any
 * other type passes both strings to a_2.c.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashSet;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final String buttonText;
    public final String target;

    public ActionRunnable(String target, String buttonText, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.buttonText = buttonText;
    }

    @Override
    public final void run() {
        int i = this.actionType;
        String buttonText = this.buttonText;
        String target = this.target;
        switch (i) {
            case 0:
                // The null check on buttonText runs only on the type 0 path, before the event is
                // logged.
                Objects2.checkParameterNotNull(buttonText, "$buttonText");
                HashSet attachedViews = SuggestedEventListener.attachedViews;
                ModelAdapter.logSuggestedEvent(target, buttonText, new float[0]);
                return;
            default:
                com.mbridge.msdk.config.manager.a_2.c(target, buttonText);
                return;
        }
    }
}
