package map.mobile.number.caller.id.blocker;

import android.os.SystemClock;
import android.view.View;
import kotlin.jvm.functions.Function0;

/** View helpers: visibility shortcuts and click listeners that run a function. */
public final class ViewUtils {
    /** Stands for a null value where a stream may not carry null. */
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private static long lastSingleClick;

    private ViewUtils() {
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Shows the view once it is set up (the award countdown). */
    public static void setup(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isHidden(View view) {
        return view.getVisibility() != View.VISIBLE;
    }

    /** Each click runs action. */
    public static void setOnClick(View view, Function0<?> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    public static void setClickListener(View view, Function0<?> action) {
        setOnClick(view, action);
    }

    public static void onClick(View view, Function0<?> action) {
        setOnClick(view, action);
    }

    /** Runs action for a click unless another single click ran less than 500 ms ago. */
    public static void setOnSingleClick(View view, Function0<?> action) {
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastSingleClick >= 500) {
                lastSingleClick = now;
                action.invoke();
            }
        });
    }

    /** Records the stars the user gave in the rating dialog. */
    public static void trackRating(int stars) {
        AnalyticsHelper.trackKeyValueEvent("rating_dialog_click", stars + "star");
    }
}
