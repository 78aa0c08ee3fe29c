/*
 * Holder for placeholder rows; bindPlaceholder leaves the view as inflated.
 */
package task.company

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindPlaceholder() {
    }
}
