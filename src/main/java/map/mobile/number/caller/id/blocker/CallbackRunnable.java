/*
 * Forwards UpdateConfigManager state to an optional AppHelper. Type 0 passes the manager's current
 * config to onMessage. Any other type first sets config to null and then calls onStart. A null
 * helper makes either branch skip the callback, although the clearing still happens.
 */
package map.mobile.number.caller.id.blocker;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final UpdateConfigManager manager;
    public final AppHelper helper;

    public CallbackRunnable(UpdateConfigManager updateConfigManager, AppHelper appHelper, int n) {
        this.type = n;
        this.manager = updateConfigManager;
        this.helper = appHelper;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                this.manager.config = null;
                AppHelper appHelper = this.helper;
                if (appHelper != null) {
                    appHelper.onStart();
                }
                return;
            }
            // Case 0 falls out of the switch into the onMessage branch below.
            case 0: 
        }
        UpdateConfigManager updateConfigManager = this.manager;
        AppHelper appHelper = this.helper;
        if (appHelper != null) {
            appHelper.onMessage(updateConfigManager.config);
        }
    }
}
