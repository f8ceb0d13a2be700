/*
 * Static pass-throughs that set a content description or tooltip text on a SupportMenuItem and
 * return the MenuItem that the item's setter returns.
 */
package map.mobile.number.caller.id.blocker;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class MenuItemHelper {
    public static MenuItem setContentDescription(SupportMenuItem item, CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    public static MenuItem setTooltipText(SupportMenuItem item, CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
