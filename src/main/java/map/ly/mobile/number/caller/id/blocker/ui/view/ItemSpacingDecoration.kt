/*
 * Adds a fixed 8dp vertical gap above every RecyclerView item except the one at position 0, so
 * gaps appear only between items and never above the first.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import map.mobile.number.caller.id.blocker.DensityUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Converted from dp to pixels once, when the decoration is created, and reused for every item.
     */
    private val itemSpacing = DensityUtils.dpToPx(8f)

    override fun getItemOffsets(
        outRect: Rect,
        position: Int,
        parent: RecyclerView,
    ) {
        super.getItemOffsets(outRect, position, parent)
        if (position > 0) {
            outRect.top = itemSpacing
        }
    }
}
