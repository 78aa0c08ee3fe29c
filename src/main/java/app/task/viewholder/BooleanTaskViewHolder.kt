package app.task.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.TaskItemsAdapter
import app.form.model.CurrentTaskItemModel
import app.form.model.TaskStatus
import extensions.hide as hideView
import extensions.show as showView
import aldalia.com.aldalia.R

/**
 * Binds a yes/no task item on the item_boolean layout; the box shows the stored answer read as a
 * boolean.
 */
class BooleanTaskViewHolder(view: View) : BaseTaskViewHolder(view), TaskItemsAdapter.ItemBinder {

    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {

        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvBooleanTitle).text = taskItem.name
            findViewById<AppCompatCheckBox>(R.id.cbBoolean).isChecked = taskItem.formResultPresentation?.firstOrNull()?.value.toBoolean()
            if(taskItem.isRequired)  {
                findViewById<AppCompatImageView>(R.id.ivRequiredBoolean).showView()
            } else {
                findViewById<AppCompatImageView>(R.id.ivRequiredBoolean).hideView()
            }
        }
    }
}
