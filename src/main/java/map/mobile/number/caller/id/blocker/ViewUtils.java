package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

    /** Tag of the still picture that stands in a banner slot while its banner is out. */
    private static final String AD_COVER = "ad_cover";

    /** Covers the slot with a still picture of its banner before the banner is taken out, so it doesn't flash empty. */
    public static void releaseGroup(Context context, ViewGroup container) {
        if (container.getWidth() <= 0 || container.getHeight() <= 0) {
            return;
        }
        Bitmap picture = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(picture));
        resetGroup(container);
        ImageView cover = new ImageView(context);
        cover.setTag(AD_COVER);
        cover.setImageBitmap(picture);
        container.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the still picture out of the slot. */
    public static void resetGroup(ViewGroup container) {
        View cover = container.findViewWithTag(AD_COVER);
        if (cover != null) {
            container.removeView(cover);
        }
    }
}
