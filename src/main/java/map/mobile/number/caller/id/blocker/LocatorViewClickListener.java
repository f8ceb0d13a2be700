package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

/** Click listener the locator's view binding sets: kinds 6 to 9 and 15 go to the result actions, the rest to the page controls. */
public final class LocatorViewClickListener extends ClickListener {
    public final LocatorActivity activity;
    public final int kind;

    public LocatorViewClickListener(LocatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 15:
                activity.onViewClickedForInfo(view);
                break;
            default:
                activity.onViewClicked(view);
        }
    }
}
