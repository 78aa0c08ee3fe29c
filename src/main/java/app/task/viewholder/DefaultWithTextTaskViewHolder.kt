package app.task.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.TaskItemsAdapter
import app.form.model.CurrentTaskItemModel
import app.form.model.TaskStatus
import extensions.hide as hideView
import extensions.setLink
import extensions.show as showView
import aldalia.com.aldalia.R

/**
 * Binds a task item on the item_default_with_text layout: name, result text, state with the type
 * icon, required marker and link.
 */
open class DefaultWithTextTaskViewHolder(view: View, @DrawableRes private val typeIcon: Int) : BaseTaskViewHolder(view),
    TaskItemsAdapter.ItemBinder {

    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {

        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvDefaultWithTextDescription).text = taskItem.name
            val resultString: String = taskItem.resultTextString
            bindDescription(resultString, findViewById<AppCompatTextView>(R.id.tvDefaultText))
            setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired))

            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvDefaultWithTextDescription), findViewById<AppCompatImageView>(R.id.ivDefaultWithTextType), typeIcon)

            if(taskItem.isRequired)  {
                findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired).showView()
            } else {
                findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired).hideView()
            }
            val textViewExternalLinkDefault = itemView.findViewById<TextView>(R.id.textViewExternalLinkDefault)
            textViewExternalLinkDefault.setLink(taskItem.getLink())
        }
    }
}
