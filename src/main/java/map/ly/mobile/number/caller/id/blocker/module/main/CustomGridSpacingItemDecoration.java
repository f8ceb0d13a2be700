package map.ly.mobile.number.caller.id.blocker.module.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid's cells: a horizontal gap between columns and a vertical gap between rows, none
 * at the outer edges.
 */
public final class CustomGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalGap;
    public final int verticalGap;

    public CustomGridSpacingItemDecoration(int horizontalGap, int verticalGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Each cell gives up its share of the gap, so all columns keep the same width; the first
        // column is on the right in a right-to-left language.
        int start = column * horizontalGap / spanCount;
        int end = horizontalGap - (column + 1) * horizontalGap / spanCount;
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        outRect.left = rtl ? end : start;
        outRect.right = rtl ? start : end;
        outRect.top = position >= spanCount ? verticalGap : 0;
    }
}
