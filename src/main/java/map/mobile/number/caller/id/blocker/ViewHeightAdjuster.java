/*
 * Grows a view's layout height and its top padding by the same amount, heightOffset minus
 * baseHeight, so the added space sits above the content. For example, with height 200, offset 60
 * and base 24, the height becomes 236 and the top padding rises by 36.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightAdjuster implements Runnable {
    public final ViewGroup.LayoutParams layoutParams;
    public final View view;
    public final int heightOffset;
    public final Integer baseHeight;

    public ViewHeightAdjuster(ViewGroup.LayoutParams layoutParams, View view, int heightOffset, Integer baseHeight) {
        this.layoutParams = layoutParams;
        this.view = view;
        this.heightOffset = heightOffset;
        this.baseHeight = baseHeight;
    }

    @Override
    public final void run() {
        // getHeight returns 0 before the view is laid out, so this needs to run after layout;
        // baseHeight is unboxed here and must not be null.
        layoutParams.height = view.getHeight() + heightOffset - baseHeight;

        view.setPadding(
            view.getPaddingLeft(),
            view.getPaddingTop() + heightOffset - baseHeight,
            view.getPaddingRight(),
            view.getPaddingBottom()
        );

        view.setLayoutParams(layoutParams);
    }
}
