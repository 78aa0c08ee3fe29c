/*
 * Binds a signature report field using the photo row layout ids: a tinted signature icon, required
 * marker and title, plus a nested vertical RecyclerView listing the stored values through a
 * PhotoAdapter. The adapter and layout manager are lazily created once per holder and reused
 * across binds. Taps in the nested list reach clickAction tagged with the SIGNATURE field type.
 */
package app.form.viewholder

import adapter.PhotoAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import model.ReportField
import taskdetail.FieldType as ReportFormType
import extensions.hide
import extensions.show as makeVisible
import extensions.show
import aldalia.com.aldalia.R

class SignatureItemViewHolder(view: View, private val clickAction: (String, ReportFormType) -> Unit) : BaseItemViewHolder(view) {

    /**
     * Created on first use and kept for the holder's life; each click passes the clicked string
     * together with ReportFormType.SIGNATURE to the caller.
     */
    private val photoAdapter by lazy { PhotoAdapter(clickAction =  { clickAction(it, ReportFormType.SIGNATURE) }) }
    /**
     * One vertical, non-reversed layout manager per holder, set again on the same RecyclerView at
     * every bind.
     */
    private val layoutManager by lazy { LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false) }

    override fun bind(data: ReportField) {
        super.bind(data)
        bindIcon(itemView.findViewById(ViewIds.ivPhotoType), data, R.drawable.ic_item_signature)

        val requiredIcon = itemView.findViewById<AppCompatImageView>(ViewIds.ivPhotoRequired)
        requiredIcon.show()

        itemView.findViewById<AppCompatTextView>(ViewIds.tvPhotoTitle).text = data.title

        // Recycled holders may have shown signatures before, so the list is hidden for null or
        // empty values and made visible again otherwise.
        if (data.values.isNullOrEmpty()) {
            itemView.findViewById<RecyclerView>(ViewIds.rvPhotos).hide()
        }
        else {
            val recyclerView = itemView.findViewById<RecyclerView>(ViewIds.rvPhotos)
            recyclerView.makeVisible()
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = photoAdapter
            // Replaces the adapter's items with this field's values on every non-empty bind.
            photoAdapter.setList(data.values)
        }
    }
}
