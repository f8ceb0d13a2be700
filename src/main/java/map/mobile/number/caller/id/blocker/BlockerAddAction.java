package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.RequestBlockerAddDialog;

/** The call blocker's add-number action: opens RequestBlockerAddDialog just above the tapped control. */
public final class BlockerAddAction implements Runnable {
    public final CallBlockerActivity activity;
    public final SplitterLayoutParams layoutParams;

    public BlockerAddAction(CallBlockerActivity activity, SplitterLayoutParams layoutParams) {
        this.activity = activity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        RequestBlockerAddDialog dialog = new RequestBlockerAddDialog();
        dialog.layoutParams = layoutParams;
        // The dialog's options read the blocker screen from the handler's target.
        dialog.addHandler = new AdManager(activity, 2);
        dialog.show(activity.getSupportFragmentManager(), "RequestBlockerAddDialog");
    }
}
