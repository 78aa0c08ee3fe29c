package app.task.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.form.model.CurrentTaskItemModel
import app.form.model.NamedEntity
import extensions.setVisible
import utils.LinkUtils
import aldalia.com.aldalia.R

/**
 * Shared binding of the task item rows: description text, required mark and done state.
 */
abstract class BaseTaskViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val accentColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
    private val textColor = ContextCompat.getColor(itemView.context, R.color.textBlack)

    fun bindDescription(text: String, textView: TextView) {
        LinkUtils.setLinkText(textView, text)
        textView.setVisible(text.isNotEmpty())
    }

    fun setRequiredIndicator(properties: List<NamedEntity>?, imageView: ImageView) {
        imageView.setVisible(!properties.isNullOrEmpty())
    }

    fun applyState(isDone: Boolean, title: TextView, typeIcon: ImageView, icon: Int, statusIcon: ImageView? = null) {
        title.setTextColor(if (isDone) accentColor else textColor)
        typeIcon.setColorFilter(if (isDone) accentColor else textColor)
        typeIcon.setImageResource(icon)
        statusIcon?.setVisible(isDone)
    }
}

fun CurrentTaskItemModel.getLink(): String? = link
