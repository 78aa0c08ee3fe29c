/*
 * Binds one barcode task item into its row. The item name fills the title view, and the result
 * text is handed to bindDescription with the text field. The title, type icon, barcode drawable
 * and an optional status image go to applyState. The required image is first passed to
 * setRequiredIndicator and then shown or hidden by isRequired. Last, the item's link is set on the
 * external-link text view.
 */
package app.task.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.form.model.CurrentTaskItemModel
import app.form.model.TaskStatus
import app.binding.TaskItemsAdapter
import extensions.hide as hideView
import extensions.setLink
import extensions.show as showView
import aldalia.com.aldalia.R

class BarcodeViewHolder(view: View) : BaseTaskViewHolder(view), TaskItemsAdapter.ItemBinder {


    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {

        with(itemView) {
           findViewById<AppCompatTextView>(R.id.tvDefaultWithTextDescription).text = taskItem.name
           val resultString: String = taskItem.resultTextString
           bindDescription(resultString, findViewById<AppCompatTextView>(R.id.tvDefaultText))
           setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired))

            // A read-only task status yields null, so applyState then gets no status image to work
            // on. Any other status passes iv_barcode_status.
            val iconStatus = if (TaskStatus.isReadOnly(taskStatus))
                null
            else
                findViewById<AppCompatImageView>(R.id.iv_barcode_status)

            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvDefaultWithTextDescription), findViewById<AppCompatImageView>(R.id.ivDefaultWithTextType), R.drawable.ic_item_barcode, iconStatus)

            // This runs after setRequiredIndicator, so isRequired makes the last show or hide call
            // on this image in bind.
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
