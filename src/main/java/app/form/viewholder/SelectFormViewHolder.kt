package app.form.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import aldalia.com.aldalia.R.id as ViewIds
import model.ReportField
import extensions.hide
import extensions.show
import aldalia.com.aldalia.R

/**
 * Shows a select-form field's title and type icon only, and keeps the value text hidden.
 */
class SelectFormViewHolder(view: View) : BaseItemViewHolder(view) {

    override fun bind(data: ReportField) {
        super.bind(data)
        val requiredIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivDefaultTextRequired)
        requiredIcon.show()

        val title = itemView.findViewById<AppCompatTextView>(ViewIds.tvDefaultTextTitle)
        title.text = data.title

        val value = itemView.findViewById<AppCompatTextView>(ViewIds.tvDefaultText)
        // The value view is hidden on every bind, so no text from a recycled row shows through.
        value.hide()

        val typeIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivDefaultWithTextType)
        bindIcon(typeIcon, data, R.drawable.ic_select_form)
    }
}
