/*
 * Binds one single-choice task item into its row. The name fills the title view, and the chosen
 * result text is given to bindDescription with the text field. The required image passes through
 * setRequiredIndicator. applyState then gets the title, type icon and single-choice drawable,
 * without a status image. isRequired shows or hides the required marker, and the item's link is
 * set on the external-link view.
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

class SingleChoiceViewHolder(view: View) : BaseTaskViewHolder(view), TaskItemsAdapter.ItemBinder {


    override fun bind(taskItem: CurrentTaskItemModel, taskStatus: TaskStatus) {

        with(itemView) {
            findViewById<AppCompatTextView>(R.id.tvDefaultWithTextDescription).text = taskItem.name
            val resultString: String = taskItem.resultTextString
            bindDescription(resultString, findViewById<AppCompatTextView>(R.id.tvDefaultText))

            setRequiredIndicator(taskItem.reportFormPropertiesPresentation, findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired))
            applyState(taskItem.isDone, findViewById<AppCompatTextView>(R.id.tvDefaultWithTextDescription), findViewById<AppCompatImageView>(R.id.ivDefaultWithTextType), R.drawable.ic_item_single_choice)
            // This comes after setRequiredIndicator, so for the required image the isRequired
            // branch makes the final show or hide call in bind.
            if(taskItem.isRequired)  {
                findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired).showView()
            } else {
                findViewById<AppCompatImageView>(R.id.ivDefaultTextRequired).hideView()
            }
            // The external-link view is bound on every call, so a recycled row never keeps the
            // link of the item shown before it.
            val textViewExternalLinkDefault = itemView.findViewById<TextView>(R.id.textViewExternalLinkDefault)
            textViewExternalLinkDefault.setLink(taskItem.getLink())
        }
    }

}
