/*
 * getItemOffsets reserves the divider's intrinsic height below each row that is not last, and
 * onDraw paints the divider into that same gap. Both ask isLast, so they always agree on which row
 * gets no divider. Horizontal bounds come from the list's own padding plus the extra left and
 * right insets.
 */
package map.ly.mobile.number.caller.id.blocker.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable under every row but the last, inset by the given left and right
 * padding, and leaves room for it below each row.
 */
public final class DivideLineItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final Drawable divider;
    public final int paddingLeft;
    public final int paddingRight;

    public DivideLineItemDecoration(Context context, Drawable divider, int paddingLeft, int paddingRight) {
        this.context = context;
        this.divider = divider;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // With no adapter every row counts as last, so nothing is reserved or drawn. With 5 items
        // only position 4 matches 5 - 1.
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null && !isLast(view, parent)) {
            // Space is added only below the row; a 2px drawable adds 2px under each row except the
            // last.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Example: width 1080, list padding 16 on each side and insets 32 and 32 give left 48 and
        // right 1080 - 16 - 32 = 1032.
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only the children laid out on screen are visited, not every adapter item.
            if (isLast(child, parent)) {
                continue;
            }
            // Starting below the bottom margin puts the line inside the gap reserved by
            // getItemOffsets instead of over the row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
