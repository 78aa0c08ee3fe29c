package app.task.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import extensions.setVisible
import aldalia.com.aldalia.R

/**
 * One crumb of an inner form's path: its caption in the given colour, with the end arrow when
 * asked for.
 */
class BreadCrumbViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setBreadCrumb(caption: String, color: Int, needShowArrow: Boolean) {
        itemView.findViewById<AppCompatTextView>(R.id.tvBreadCrumbsName).let {
            it.text = caption
            it.setTextColor(color)
        }
        itemView.findViewById<AppCompatImageView>(R.id.ivBreadCrumbsArrowEnd).setVisible(needShowArrow)
    }
}
