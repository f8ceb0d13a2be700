/*
 * Routes a view click to a StdCodeActivity, choosing the handler overload by the mode fixed at
 * construction.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.std.StdCodeActivity;

public final class ClickHandler extends ClickListener {
    public final int mode;
    public final StdCodeActivity activity;

    public ClickHandler(StdCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 and 1 both pass the clicked view; any other mode calls the no-argument handler,
        // so the view is not passed on.
        switch (this.mode) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked();
        }

    }
}
