package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import java.util.HashMap;

/**
 * The overlay check of a shown banner or native ad (kind 0, AdViewManager.scheduleGroupAd): by the
 * manager's mode it hides the ad's view while a drawer (mode 2), another window (mode 3) or either
 * (mode 1) covers it, and shows it again when nothing does. Kind 1 (registerUser) runs its action
 * on the scheduler runOn names, once started.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final String watermark;
    public final AdViewManager manager;
    public final WeakViewHolder holder;
    public TaskAction action;
    public Scheduler scheduler;

    public BackgroundTask(int kind, String watermark, AdViewManager manager, WeakViewHolder holder) {
        this.kind = kind;
        this.watermark = watermark;
        this.manager = manager;
        this.holder = holder;
    }

    public BackgroundTask(TaskAction action) {
        this(1, null, null, null);
        this.action = action;
    }

    public BackgroundTask runOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public void start() {
        scheduler.scheduleDirect(this);
    }

    @Override
    public void run() {
        if (kind == 1) {
            action.run();
            return;
        }
        Activity activity = CommonUtilsKt.getCurrentActivity();
        if (activity == null || holder.getViewRef() == null) {
            return;
        }
        synchronized (manager.lock) {
            switch (((AdConfig) manager.getConfig()).mode) {
                case 2:
                    manager.updateVisibilityForDrawer(activity, holder.getViewRef(), watermark);
                    break;
                case 1: {
                    HashMap windows = CommonUtilsKt.findOverlayingWindows(activity);
                    if (!windows.isEmpty()) {
                        manager.updateVisibilityForWindows(windows, holder.getViewRef(), watermark);
                    } else {
                        manager.updateVisibilityForDrawer(activity, holder.getViewRef(), watermark);
                    }
                    break;
                }
                case 3: {
                    HashMap windows = CommonUtilsKt.findOverlayingWindows(activity);
                    if (!windows.isEmpty()) {
                        manager.updateVisibilityForWindows(windows, holder.getViewRef(), watermark);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
