/*
 * Forwards click events to MainActivity.onViewClicked. Every branch of the switch makes that same
 * call, so all variant values behave identically.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;

public final class ViewClickListener4 extends ClickListener {
    public final int variant;
    public final MainActivity activity;

    /**
     * variant only selects a branch in onClick.
     */
    public ViewClickListener4(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
