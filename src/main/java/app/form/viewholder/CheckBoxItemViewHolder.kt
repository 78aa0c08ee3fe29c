/*
 * Binds a report field as a boolean row: title text, a checkbox whose state comes from the first
 * stored value, and a required marker shown on each bind.
 */
package app.form.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import aldalia.com.aldalia.R.id as ViewIds
import model.ReportField
import extensions.show

class CheckBoxItemViewHolder(view: View) : BaseItemViewHolder(view) {

    override fun bind(data: ReportField) {
        super.bind(data)
        itemView.findViewById<AppCompatTextView>(ViewIds.tvBooleanTitle).text = data.title
        val checkBox = itemView.findViewById<AppCompatCheckBox>(ViewIds.cbBoolean)
        // toBoolean is true only for "true" in any letter case, so "TRUE" checks the box, "yes" or
        // "1" leave it unchecked, and a null or empty list falls back to false.
        checkBox.isChecked = data.values?.firstOrNull()?.toBoolean() ?: false
        itemView.findViewById<AppCompatImageView>(ViewIds.ivRequiredBoolean).show()
    }
}
