/*
 * Binds a description report field into the free-text row layout, the same view ids
 * FreeTextViewHolder uses. It sets the required marker, the title, the first stored value as link
 * text, and a description icon tinted by bindIcon.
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

class DescriptionItemViewHolder(view: View) : BaseItemViewHolder(view) {

    override fun bind(data: ReportField) {
        super.bind(data)
        val requiredIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivRequiredFreeText)
        requiredIcon.show()

        val title = itemView.findViewById<AppCompatTextView>(ViewIds.tvFreeTextTitle)
        title.text = data.title

        val value = itemView.findViewById<AppCompatTextView>(ViewIds.tvFreeText)
        // A null or empty values list passes null here; only the first entry is ever displayed.
        LinkUtils.setLinkText(value, data.values?.firstOrNull())

        val typeIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivFreeTextType)
        bindIcon(typeIcon, data, R.drawable.ic_description)
    }
}
