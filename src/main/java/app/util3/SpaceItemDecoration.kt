/*
 * Adds a fixed bottom gap under each RecyclerView item and can leave the last adapter item without
 * one.
 */
package app.util3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val verticalSpaceHeight: Int,
    private val isNeedSpaceForLast: Boolean = true,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // With no adapter, isLast is false and every item gets the gap. A view whose position is
        // NO_POSITION (-1) counts as last only when itemCount is 0.
        val isLast = parent.adapter?.let {
            val position = parent.getChildAdapterPosition(view)
            position == it.itemCount - 1
        } ?: false
        if (!isNeedSpaceForLast && isLast) {
            return
        }
        outRect.bottom = verticalSpaceHeight
    }
}
