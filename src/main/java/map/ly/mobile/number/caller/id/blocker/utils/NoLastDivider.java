/*
 * Reserves a gap under each row except the last and draws dividerDrawable in that gap.
 * getItemOffsets and onDraw both ask isLast, so the space left and the lines drawn always match.
 * While dividerDrawable is null, rows get no gap and nothing is drawn.
 */
package map.ly.mobile.number.caller.id.blocker.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list divider drawn under every row but the last. */
public class NoLastDivider extends RecyclerView.ItemDecoration {
    public final Context context;
    public Drawable dividerDrawable;

    public NoLastDivider(Context context) {
        this.context = context;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // A row without an adapter position, or any row when no adapter is set, counts as last and
        // gets no divider; with 5 items, position 4 meets 4 >= 5 - 1 and is skipped.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerDrawable == null || isLast(view, parent) ? 0 : dividerDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }
        // The divider spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // It starts below the row's bottom margin and is as tall as the drawable's intrinsic
            // height, the same height getItemOffsets reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            dividerDrawable.setBounds(left, top, right, top + dividerDrawable.getIntrinsicHeight());
            dividerDrawable.draw(canvas);
        }
    }
}
