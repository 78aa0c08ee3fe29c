/*
 * Gives every item after position 0 a left offset of minus space pixels, pulling it left by that
 * amount, while the first item keeps its normal offsets.
 */
package epiclist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)

        if (itemPosition != 0) {
            outRect.left = -space
        }
    }
}
