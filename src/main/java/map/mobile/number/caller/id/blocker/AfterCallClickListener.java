/*
 * Turns a click on an after-call screen view into a call to AfterCallActivity.onViewClicked. It
 * carries an integer kind that is chosen at construction. Every branch of the switch, the default
 * included, makes the same call with the clicked view, so kind has no effect on the outcome.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.aftercall.AfterCallActivity;

public final class AfterCallClickListener extends ClickListener {
    /**
     * Selector taken from the constructor. Any int is accepted, because values outside 0 to 8 fall
     * through to the default branch.
     */
    public final int kind;
    public final AfterCallActivity activity;

    public AfterCallClickListener(AfterCallActivity afterCallActivity, int i) {
        super();
        this.kind = i;
        this.activity = afterCallActivity;
    }

    @Override // map.mobile.number.caller.id.blocker.ClickListener
    public final void onClick(View view) {
        // Kinds 0 to 8 and the default all forward the same view to the same activity method. A
        // new kind needs its own case only if it must behave differently.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            case 3:
                this.activity.onViewClicked(view);
                return;
            case 4:
                this.activity.onViewClicked(view);
                return;
            case 5:
                this.activity.onViewClicked(view);
                return;
            case 6:
                this.activity.onViewClicked(view);
                return;
            case 7:
                this.activity.onViewClicked(view);
                return;
            case 8:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
