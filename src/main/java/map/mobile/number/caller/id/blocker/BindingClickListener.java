package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;

/** Click listener CallBlockerActivity's view binding sets on back (0), the add icon (1) and the add button (2). */
public final class BindingClickListener extends ClickListener {
    public final CallBlockerActivity activity;
    public final int kind;

    public BindingClickListener(CallBlockerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onViewClicked(view);
    }
}
