/*
 * Displays a list of report fields, choosing a view holder class and a layout for each one from
 * its field type. getItemViewType returns the type's numeric value, onCreateViewHolder matches
 * that value to build the holder, and onBindViewHolder passes the field at that position to the
 * holder's bind. Photo and signature holders also receive clickPhotoAction. Every row gets a click
 * listener that passes the tapped field to clickItemListener. replaceData swaps in a whole new
 * list and redraws all rows.
 */
package io

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.ReportField
import taskdetail.FieldType as ReportFormType
import app.form.viewholder.AudioItemViewHolder
import app.form.viewholder.BarcodeItemViewHolder
import app.form.viewholder.BaseItemViewHolder
import app.form.viewholder.CalendarTaskAltViewHolder
import app.form.viewholder.CalendarTaskViewHolder
import app.form.viewholder.CheckBoxItemViewHolder
import app.form.viewholder.DescriptionItemViewHolder
import app.form.viewholder.FreeTextViewHolder
import app.form.viewholder.MultiChoiceViewHolder
import app.form.viewholder.PhotoItemViewHolder
import app.form.viewholder.SelectFormViewHolder
import app.form.viewholder.SignatureItemViewHolder
import app.form.viewholder.SingleChoiceViewHolder
import app.form.viewholder.TimeItemViewHolder
import aldalia.com.aldalia.R

/**
 * Every method reads data. clickPhotoAction receives a URL and a field type, and clickItemListener
 * receives the tapped ReportField.
 */
class TaskResultAdapter(
    private val data: MutableList<ReportField> = mutableListOf(),
    private val clickPhotoAction: (String, ReportFormType) -> Unit,
    private val clickItemListener: (ReportField) -> Unit
) : RecyclerView.Adapter<BaseItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        var holder: BaseItemViewHolder

        when {
            // NUMBER and FREE_TEXT share a layout but use different holders. Any type value not
            // matched below falls back to a description row.
            viewType == ReportFormType.NUMBER.value ->
                holder = FreeTextViewHolder(inflateItemView(parent, R.layout.item_task_free_text))
            viewType == ReportFormType.FREE_TEXT.value ->
                holder = DescriptionItemViewHolder(inflateItemView(parent, R.layout.item_task_free_text))
            viewType == ReportFormType.DATE.value ->
                holder = CalendarTaskViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.TIME.value ->
                holder = TimeItemViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.DATE_TIME.value ->
                holder = CalendarTaskAltViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.SINGLE_CHOICE.value ->
                holder = SingleChoiceViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.MULTI_CHOICE.value ->
                holder = MultiChoiceViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.QR_BAR.value ->
                holder = BarcodeItemViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.BOOLEAN.value ->
                holder = CheckBoxItemViewHolder(inflateItemView(parent, R.layout.item_boolean))
            // Photo and signature rows share a layout, and they are the only holders given
            // clickPhotoAction.
            viewType == ReportFormType.PHOTO.value ->
                holder = PhotoItemViewHolder(inflateItemView(parent, R.layout.item_photo_holder_text), clickPhotoAction)
            viewType == ReportFormType.SIGNATURE.value ->
                holder =
                    SignatureItemViewHolder(inflateItemView(parent, R.layout.item_photo_holder_text), clickPhotoAction)
            viewType == ReportFormType.AUDIO.value ->
                holder = AudioItemViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            // Both inner form types build the same holder class, but they keep separate view type
            // values.
            viewType == ReportFormType.INNER_FORM.value ->
                holder = SelectFormViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            viewType == ReportFormType.INNER_REPEATABLE_FORM.value ->
                holder = SelectFormViewHolder(inflateItemView(parent, R.layout.item_default_with_text))
            else -> holder = DescriptionItemViewHolder(inflateItemView(parent, R.layout.item_task_free_text))
        }
        // The listener is set once when the holder is created, so it looks up the position at
        // click time instead of capturing the position first bound.
        holder.itemView.setOnClickListener { onItemClick(holder, it) }
        return holder
    }

    fun replaceData(data: List<ReportField>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    private fun inflateItemView(parent: ViewGroup, layoutId: Int): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return view
    }

    private fun onItemClick(holder: BaseItemViewHolder, view: View) {
        // NO_POSITION means the holder currently has no adapter position, for example while it is
        // being removed. In that case the click is dropped instead of indexing data with -1.
        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { clickItemListener(data[it]) }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * These values are what onCreateViewHolder compares against. A type with no branch there still
     * gets a holder through the else case.
     */
    override fun getItemViewType(position: Int) = data[position].type.value

}
