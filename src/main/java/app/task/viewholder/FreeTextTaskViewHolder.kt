package app.task.viewholder

import android.view.View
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
 * Binds a free-text task item; the type icon is ic_description.
 */
class FreeTextTaskViewHolder(view: View) : BaseTaskViewHolder(view), TaskItemsAdapter.ItemBinder {
    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvFreeTextDescription).text = taskItem.name
            val resultString: String = taskItem.resultTextString
            bindDescription(resultString, findViewById<AppCompatTextView>(R.id.tvFreeText))

            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvFreeTextDescription), findViewById<AppCompatImageView>(R.id.ivFreeTextType), R.drawable.ic_description)
            setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivRequiredFreeText))
            if(taskItem.isRequired)  {
                findViewById<AppCompatImageView>(R.id.ivRequiredFreeText).showView()
            } else {
                findViewById<AppCompatImageView>(R.id.ivRequiredFreeText).hideView()
            }

            val textViewExternalLink = itemView.findViewById<TextView>(R.id.textViewExternalLink)
            textViewExternalLink.setLink(taskItem.getLink())
        }
    }
}
