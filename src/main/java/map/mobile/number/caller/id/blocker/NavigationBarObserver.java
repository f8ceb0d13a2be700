/*
 * Reacts to changes of the system setting navigationbar_is_min by updating each registered bar
 * config. The navigation bar view is either shown with its size and gravity set, or hidden. The
 * padding passed to g is recomputed to match. application and immersionBars must be set and
 * non-empty before a change arrives, otherwise the change is ignored.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.gyf.immersionbar.a_2;

import java.util.ArrayList;

public final class NavigationBarObserver extends ContentObserver {
    public static final int NONE = 0;
    public Application application;

    public Boolean lastMinState;

    public ArrayList<a_2> immersionBars;

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (application == null) return;
        if (application.getContentResolver() == null) return;
        if (immersionBars == null || immersionBars.isEmpty()) return;
        // A value of 0, which is also the default when the setting is absent, shows the bar view.
        // Any other value hides it.
        int minStatus = Settings.System.getInt(application.getContentResolver(), "navigationbar_is_min", 0);
        for (a_2 barConfig : immersionBars) {
            boolean hasMainStatus = minStatus == NONE;
            View navigationBarView = barConfig.c.findViewById(ImmersionViewIds.navigationBarViewId);
            if (navigationBarView != null) {
                // Metrics are rebuilt on every change, so size and position are read fresh.
                barConfig.i = new NavigationBarMetrics(barConfig.a);
                barConfig.d.getPaddingBottom();
                barConfig.d.getPaddingRight();
                int bottom;
                int right;
                if (!hasMainStatus) {
                    navigationBarView.setVisibility(View.GONE);
                    bottom = 0;
                    right = 0;
                } else {
                    navigationBarView.setVisibility(View.VISIBLE);
                    if (!a_2.a(barConfig.c.findViewById(android.R.id.content))) {
                        // j and k are filled from the metrics only while they are 0, so an earlier
                        // non-zero value is kept across changes.
                        if (barConfig.j == NONE) {
                            barConfig.j = barConfig.i.navigationBarHeight;
                        }
                        if (barConfig.k == NONE) {
                            barConfig.k = barConfig.i.navigationBarWidth;
                        }
                        barConfig.h.getClass();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) navigationBarView.getLayoutParams();
                        // A bottom bar reserves its height as bottom padding, and a side bar
                        // reserves its width as right padding. The other side gets 0.
                        if (barConfig.i.isNavigationAtBottom()) {
                            layoutParams.gravity = Gravity.BOTTOM;
                            layoutParams.height = barConfig.j;
                            barConfig.h.getClass();
                            bottom = barConfig.j;
                            right = 0;
                        } else {
                            layoutParams.gravity = Gravity.END;
                            layoutParams.width = barConfig.k;
                            barConfig.h.getClass();
                            right = barConfig.k;
                            bottom = 0;
                        }
                        navigationBarView.setLayoutParams(layoutParams);
                    } else {
                        bottom = 0;
                        right = 0;
                    }
                }
                int top = barConfig.d.getPaddingTop();
                // Keeps the current top padding. Example: a hidden bar passes top, 0, 0.
                barConfig.g(top, right, bottom);
            }
        }
    }

    public NavigationBarObserver(Handler handler) {
        super(handler);
    }
}
