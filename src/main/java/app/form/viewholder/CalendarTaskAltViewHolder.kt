/*
 * Binds a calendar task report field into the shared default text row. It sets the required
 * marker, the title, the first stored value as link text, and the ic_calendar_task icon, the same
 * drawable CalendarTaskViewHolder uses, tinted by bindIcon.
 */
package app.form.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import aldalia.com.aldalia.R.id as ViewIds
import model.ReportField
import utils.LinkUtils
import extensions.show
import aldalia.com.aldalia.R

class CalendarTaskAltViewHolder(
    view: View,
) : BaseItemViewHolder(view) {

    override fun bind(data: ReportField) {
        super.bind(data)
        // The required marker is shown on every bind without reading any property of data.
        val requiredIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivDefaultTextRequired)
        requiredIcon.show()

        val title = itemView.findViewById<AppCompatTextView>(ViewIds.tvDefaultTextTitle)
        title.text = data.title

        val value = itemView.findViewById<AppCompatTextView>(ViewIds.tvDefaultText)
        LinkUtils.setLinkText(value, data.values?.firstOrNull())

        val typeIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivDefaultWithTextType)
        bindIcon(typeIcon, data, R.drawable.ic_calendar_task)
    }
}
