package com.belvitec.donki.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceEnd after every item but the last, at the right in a horizontal list and below in a
 * vertical one. The three-argument form spaces a grid as SpacingItemDecoration2 does.
 */
class SpacingItemDecoration(private val spaceEnd: Int) : RecyclerView.ItemDecoration() {

    private var grid: SpacingItemDecoration2? = null

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(0) {
        grid = SpacingItemDecoration2(spanCount, spacing, includeEdge)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        grid?.let {
            it.getItemOffsets(outRect, view, parent, state)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.right = spaceEnd else outRect.bottom = spaceEnd
    }
}
