/*
 * Deferred callback that hands a LocatorActivity a fixed search-result code when the Runnable
 * finally runs.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

/**
 * Posted callback that calls LocatorActivity.onSearchResult. Only step 2 passes 2; every other step,
 * including unknown values, passes 1.
 */
public final class LocatorStepRunnable implements Runnable {
    public final LocatorActivity activity;
    public final int step;

    public LocatorStepRunnable(LocatorActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Cases 0, 1 and 3 are written out separately but call the same method with the same code
        // as default.
        switch (this.step) {
            case 0:
                LocatorActivity.onSearchResult(this.activity, 1);
                return;
            case 1:
                LocatorActivity.onSearchResult(this.activity, 1);
                return;
            case 2:
                LocatorActivity.onSearchResult(this.activity, 2);
                return;
            case 3:
                LocatorActivity.onSearchResult(this.activity, 1);
                return;
            default:
                LocatorActivity.onSearchResult(this.activity, 1);
                return;
        }
    }
}
