/*
 * Binds a multiple-choice report field into the shared default text row. It sets the required
 * marker, the title, every stored value joined into one link text, and the ic_item_single_choice
 * icon, which SingleChoiceViewHolder also uses, tinted by bindIcon.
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

class MultiChoiceViewHolder(
    view: View,
) : BaseItemViewHolder(view) {

    override fun bind(data: ReportField) {
        super.bind(data)
        val requiredIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivDefaultTextRequired)
        requiredIcon.show()

        val title = itemView.findViewById<AppCompatTextView>(ViewIds.tvDefaultTextTitle)
        title.text = data.title

        val value = itemView.findViewById<AppCompatTextView>(ViewIds.tvDefaultText)
        // All selected values are joined with a comma and space, e.g. ["Red", "Blue"] becomes
        // "Red, Blue". An empty list gives an empty string and a null list passes null.
        LinkUtils.setLinkText(value, data.values?.joinToString(", "))

        val typeIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivDefaultWithTextType)
        bindIcon(typeIcon, data, R.drawable.ic_item_single_choice)
    }
}
