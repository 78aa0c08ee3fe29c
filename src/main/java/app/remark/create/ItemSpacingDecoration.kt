/*
 * Adds a fixed horizontal gap between adjacent RecyclerView items by offsetting each item's left
 * edge.
 */
package app.remark.create

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Left spacing for every item except the first
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space
        }
    }
}
