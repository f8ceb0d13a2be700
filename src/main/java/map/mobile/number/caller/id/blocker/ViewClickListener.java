package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.callerid.CallerIdActivity;

/** Click listener CallerIdActivity's view binding sets on the back button (0) and the four theme cards (1 to 4). */
public final class ViewClickListener extends ClickListener {
    public final CallerIdActivity activity;
    public final int kind;

    public ViewClickListener(CallerIdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClicked(view);
    }
}
