package com.brivator.arkade.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] px around the items: left, right and below each one, and above the first one.
 */
class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        // Only the first item gets space above; the others rely on the bottom space of the item
        // before, so each gap stays space and not 2 × space.
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) space else 0
    }
}
