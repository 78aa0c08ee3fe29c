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
 * Binds a task item on the item_default layout: name, state with the type icon, required marker
 * and link.
 */
open class DefaultItemTaskViewHolder(view: View, @DrawableRes private val typeIcon: Int) : BaseTaskViewHolder(view),
    TaskItemsAdapter.ItemBinder {

    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {

        with(itemView) {
           findViewById<AppCompatTextView>(R.id.tvDescription).text = taskItem.name

            setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivRequiredDefault))
            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvDescription), findViewById<AppCompatImageView>(R.id.ivType), typeIcon)
            if(taskItem.isRequired)  {
                findViewById<AppCompatImageView>(R.id.ivRequiredDefault).showView()
            } else {
                findViewById<AppCompatImageView>(R.id.ivRequiredDefault).hideView()
            }
            val textViewExternalLinkItemDefault = itemView.findViewById<TextView>(R.id.textViewExternalLinkItemDefault)
            textViewExternalLinkItemDefault.setLink(taskItem.getLink())
        }
    }
}
