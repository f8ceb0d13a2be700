/*
 * Tracks whether the app's activities are on screen by listening to activity lifecycle callbacks,
 * and reports each change to one listener whose type depends on kind. onActivityStarted marks the
 * app as in the foreground, and onActivityStopped asks ActivityManager for this process's current
 * importance to decide whether it still is. A change is delivered only when the stored foreground
 * flag actually flips and started is true. It goes first to onVisibilityChanged, then to the
 * listener cast to ForegroundListener for kind 0, ActiveChangeListener for kind 1 and
 * VisibilityListener otherwise. The other lifecycle callbacks return without acting for every
 * kind.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityVisibilityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Gate for notifications: while false, foreground is still updated but neither
     * onVisibilityChanged nor the listener is called. Nothing in this class assigns it.
     */
    public boolean started;
    /**
     * Chooses the type the listener is cast to: 0, 1, or any other value. A listener of a
     * different type makes the cast throw ClassCastException when a change is delivered.
     */
    public final int kind;
    /**
     * May be null, in which case changes are still recorded in foreground and only
     * onVisibilityChanged is called.
     */
    public Object listener;
    /**
     * Last known visibility. It starts false, so the first onActivityStarted always counts as a
     * change.
     */
    public boolean foreground;

    public ActivityVisibilityTracker(int kind) {
        this.kind = kind;
    }

    /**
     * Returns false for every kind, so in onActivityStopped the decision rests on the process
     * importance alone.
     */
    public boolean isInForeground() {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    /**
     * Returns without acting for every kind. It is called before the listener on each delivered
     * change.
     */
    public void onVisibilityChanged(boolean visible) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    private void notifyPaused(boolean visible) {
    }

    private void notifyResumed(boolean visible) {
    }

    private void notifyStarted(boolean visible) {
    }

    private final void onCreatedInternal(Activity activity, Bundle savedInstanceState) {
    }

    private final void onSaveStateInternal(Activity activity, Bundle outState) {
    }

    private final void onCreatedRestoredInternal(Activity activity, Bundle savedInstanceState) {
    }

    private final void onDestroyedInternal(Activity activity) {
    }

    private final void onPausedInternal(Activity activity) {
    }

    private final void onResumedInternal(Activity activity) {
    }

    private final void onStoppedInternal(Activity activity) {
    }

    private final void onStartedInternal(Activity activity) {
    }

    private final void onResumedAlt(Activity activity) {
    }

    private final void onPausedAlt(Activity activity) {
    }

    private final void onDestroyedAlt(Activity activity) {
    }

    private final void onCreatedAlt(Activity activity, Bundle bundle) {
    }

    private final void onRestoreAlt(Activity activity, Bundle bundle) {
    }

    private final void onSaveStateAlt(Activity activity, Bundle bundle) {
    }

    private final void onStoppedAlt(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int i = this.kind;
        switch (i) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                // A start means some activity is on screen, so no system query is needed. The
                // check ignores repeat starts, such as one activity opening another, which would
                // otherwise report true twice.
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.started) {
                        onVisibilityChanged(true);
                        ForegroundListener listener = (ForegroundListener) this.listener;
                        if (listener != null) {
                            listener.onForegroundChanged(true);
                        }
                    }
                }
                break;
            case 1:
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.started) {
                        onVisibilityChanged(true);
                        ActiveChangeListener listener = (ActiveChangeListener) this.listener;
                        if (listener != null) {
                            listener.onActiveChanged(true);
                        }
                    }
                }
                break;
            default:
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.started) {
                        onVisibilityChanged(true);
                        VisibilityListener listener = (VisibilityListener) this.listener;
                        if (listener != null) {
                            listener.onVisibilityChanged(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean isVisible;
        switch (this.kind) {
            case 0:
                // Fills the info with this process's state. IMPORTANCE_FOREGROUND means an
                // activity of this app is still visible, for example when the stopped activity was
                // replaced by another one, so foreground stays true and nothing is reported.
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo);
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || isInForeground()) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
                // Only a flip is reported. Stopping the last visible activity with foreground true
                // gives isVisible false and notifies false once; a later stop finds the same value
                // and does nothing.
                if (this.foreground != isVisible) {
                    this.foreground = isVisible;
                    if (this.started) {
                        onVisibilityChanged(isVisible);
                        ForegroundListener listener = (ForegroundListener) this.listener;
                        if (listener != null) {
                            listener.onForegroundChanged(isVisible);
                        }
                    }
                }
                break;
            case 1:
                // Same query and change rule as kind 0; only the listener cast and its method
                // differ.
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo1 = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo1);
                // 100 is the value of IMPORTANCE_FOREGROUND, the same test kind 0 makes by name.
                if (runningAppProcessInfo1.importance == 100 || isInForeground()) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
                if (this.foreground != isVisible) {
                    this.foreground = isVisible;
                    if (this.started) {
                        onVisibilityChanged(isVisible);
                        ActiveChangeListener listener = (ActiveChangeListener) this.listener;
                        if (listener != null) {
                            listener.onActiveChanged(isVisible);
                        }
                    }
                }
                break;
            default:
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo2 = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(runningAppProcessInfo2);
                if (runningAppProcessInfo2.importance == 100 || isInForeground()) {
                    isVisible = true;
                } else {
                    isVisible = false;
                }
                if (this.foreground != isVisible) {
                    this.foreground = isVisible;
                    if (this.started) {
                        onVisibilityChanged(isVisible);
                        VisibilityListener listener = (VisibilityListener) this.listener;
                        if (listener != null) {
                            listener.onVisibilityChanged(isVisible);
                        }
                    }
                }
                break;
        }
    }
}
