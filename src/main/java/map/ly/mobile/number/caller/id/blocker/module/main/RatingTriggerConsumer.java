/*
 * Receives each int from the main screen's preference stream and tries to show the rating dialog
 * when the value is 3 or 8. If the activity is resumed, it tries at once. Otherwise, it registers
 * a one-shot lifecycle observer that tries on the next resume. Each successful show is logged with
 * the value.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import map.mobile.number.caller.id.blocker.AnalyticsUtils;
import map.mobile.number.caller.id.blocker.Consumer2;
import map.ly.mobile.number.caller.id.blocker.module.rating.RatingDialog;

public final class RatingTriggerConsumer implements Consumer2 {
    /**
     * The host whose lifecycle state and fragment manager are used.
     */
    public final MainActivity activity;

    @Override
    public final void accept(Object arg) {
        // The cast expects an Integer; another type throws ClassCastException, and null throws
        // NullPointerException at intValue.
        Integer num = (Integer) arg;

        final MainActivity activity2 = activity;

        DefaultLifecycleObserver observer;
        // Any other value, such as 4, does nothing in either block.
        if ((num.intValue() == 3 || num.intValue() == 8) && activity2.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // tryShow reports whether it showed. Only then is the event logged, e.g.
            // "3th_appstart" for 3.
            if (new RatingDialog().tryShow(activity2.getSupportFragmentManager(), "RatingDialog")) {
                // 启动统计：次数
                AnalyticsUtils.trackKeyValueEvent("rating_dialog_display",
                        num.intValue() + "th_appstart");
            }
        }
        // This block covers the not-resumed case, so for 3 or 8 either the immediate try above or
        // the deferred one below happens.
        if (num.intValue() == 3 || num.intValue() == 8) {
            if (!activity2.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // Shows the rating dialog once the activity is resumed
                observer = new DefaultLifecycleObserver() {
                    @Override
                    public void onResume(LifecycleOwner owner) {
                        DefaultLifecycleObserver.super.onResume(owner);
                        owner.getLifecycle().removeObserver(this);
                        if (new RatingDialog().tryShow(activity2.getSupportFragmentManager(), "RatingDialog")) {
                            AnalyticsUtils.trackKeyValueEvent("rating_dialog_display",
                                    num.intValue() + "th_appstart");
                        }
                    }
                };

                // The observer removes itself on the first resume, so it runs only once.
                // tryShow decides whether to show.
                activity2.getLifecycle().addObserver(observer);
            }
        }
    }

    public RatingTriggerConsumer(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
