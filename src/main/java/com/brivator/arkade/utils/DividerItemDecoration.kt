/*
 * getItemOffsets reserves the gap after each item but the last, and onDraw paints the divider into
 * that same gap; both take the gap's size from the drawable's intrinsic width or height.
 */
package com.brivator.arkade.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the items of a list (none after the last one): below each item in a
 * vertical list, using the drawable's height, or right of it in a horizontal one, using its width.
 */
class DividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    /**
     * Any other layout manager, or none, counts as vertical.
     */
    private fun isHorizontal(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL

    /**
     * A child with no adapter position (-1) counts as last only when the item count is 0.
     */
    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean =
        parent.getChildAdapterPosition(view) == state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0)
        } else if (isHorizontal(parent)) {
            // A drawable without an intrinsic size reports -1, which coerceAtLeast turns into a 0
            // px gap.
            outRect.set(0, 0, divider.intrinsicWidth.coerceAtLeast(0), 0)
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val horizontal = isHorizontal(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            // The decorated bounds include the reserved gap: a child ending at y 100 with a 2 px
            // divider gives bottom 102, so the divider spans 100 to 102; adding the translation
            // keeps it with items that are moving.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (horizontal) {
                val right = bounds.right + Math.round(child.translationX)
                divider.setBounds(right - divider.intrinsicWidth.coerceAtLeast(0), child.top, right, child.bottom)
            } else {
                val bottom = bounds.bottom + Math.round(child.translationY)
                divider.setBounds(child.left, bottom - divider.intrinsicHeight.coerceAtLeast(0), child.right, bottom)
            }
            divider.draw(canvas)
        }
    }
}
