/*
 * Binds one free-text task item into its row. The item name fills the title and the result text
 * goes through bindDescription. applyState gets the title, type icon and the numbers drawable,
 * with no status image for any task status. The required image is passed to setRequiredIndicator
 * before isRequired shows or hides it, and the item's link is set on the external-link view.
 */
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

class FreeTextViewHolder(view: View) : BaseTaskViewHolder(view), TaskItemsAdapter.ItemBinder {
    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvFreeTextDescription).text = taskItem.name
            val resultString: String = taskItem.resultTextString
            bindDescription(resultString, findViewById<AppCompatTextView>(R.id.tvFreeText))

            // Only four arguments are given here, so unlike barcode or photo rows, no status image
            // reaches applyState.
            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvFreeTextDescription), findViewById<AppCompatImageView>(R.id.ivFreeTextType), R.drawable.ic_numbers)
            setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivRequiredFreeText))
            // Placed after setRequiredIndicator, so this is the last show or hide call on the
            // required image within bind.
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
