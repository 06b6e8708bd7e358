/*
 * Space is reserved in getItemOffsets and painted in onDraw. Both skip the same children, through
 * isLastLine, so paint appears only inside reserved space. With the default transparent colour,
 * the gap stays empty and nothing is drawn.
 */
package com.cyratix.fishing.ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of size pixels in configColor between rows (orientation VERTICAL = 1) or columns
 * (HORIZONTAL = 0). The last row or column gets none. With a GridLayoutManager a row is one span
 * group.
 */
class ColorDividerItemDecoration(
    private val size: Int,
    @ColorInt private val configColor: Int = Color.TRANSPARENT,
    private val orientation: Int = RecyclerView.VERTICAL,
) : RecyclerView.ItemDecoration() {

    /**
     * Built once from configColor; the colour cannot change later.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = configColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION || isLastLine(parent, position, state.itemCount)) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A fully transparent colour would draw nothing, so the loop is skipped.
        if (Color.alpha(configColor) == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || isLastLine(parent, position, state.itemCount)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // Draws the strip below the child that getItemOffsets reserved, across the child's
                // width. It uses layout bounds, so a child's translation is not followed.
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    child.right.toFloat(), (child.bottom + size).toFloat(), mPaint
                )
            } else {
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + size).toFloat(), child.bottom.toFloat(), mPaint
                )
            }
        }
    }

    private fun isLastLine(parent: RecyclerView, position: Int, itemCount: Int): Boolean {
        val manager = parent.layoutManager
        if (manager is GridLayoutManager) {
            val lookup = manager.spanSizeLookup
            val span = manager.spanCount
            // Example: spanCount 3, each item one span, itemCount 7. Groups are 0,0,0,1,1,1,2, and
            // only position 6 is last. With 6 items, positions 3 to 5 are.
            return lookup.getSpanGroupIndex(position, span) == lookup.getSpanGroupIndex(itemCount - 1, span)
        }
        // Any other layout manager treats only the final item as the last line.
        return position == itemCount - 1
    }
}
