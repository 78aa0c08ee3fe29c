/*
 * Common base for the form's field rows: each subclass overrides bind to fill its own layout, then
 * calls bindIcon so the type icon's tint tells whether the field holds any values.
 */
package app.form.viewholder

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import model.ReportField
import aldalia.com.aldalia.R

abstract class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both colours are resolved once per holder from the item view's context and reused on every
     * bind.
     */
    private val accentColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
    private val textColor = ContextCompat.getColor(itemView.context, R.color.textBlack)
    open fun bind(data: ReportField) {}

    fun bindIcon(imageView: ImageView, data: ReportField, icon: Int) {
        // Null or empty values give textColor and anything else gives accentColor, e.g. [] is
        // textColor while ["a"] is accentColor.
        imageView.setColorFilter(if (data.values.isNullOrEmpty()) textColor else accentColor)
        imageView.setImageResource(icon)
    }
}
