/*
 * Generic RecyclerView adapter that draws each value as a chip, with its text from nameAction, and
 * reports taps on the chip's image to clickListener. The list is owned by the adapter and only
 * replaced as a whole.
 */
package app.ui.crmchips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import aldalia.com.aldalia.R

class ChipAdapter<T>(
        private val items: MutableList<T> = mutableListOf(),
        private val clickListener: (T) -> Unit,
        private val nameAction: (T) -> String
) : RecyclerView.Adapter<ChipAdapter.ChipViewHolder>() {

    /** The form the CRM filter screen builds it in: chips that are removed on click, titled by titleMapper. */
    constructor(onRemoveClick: (T) -> Unit, titleMapper: (T) -> String) : this(mutableListOf(), onRemoveClick, titleMapper)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_crm_chip, parent, false)
        return ChipViewHolder(v).apply {
            // The listener is attached once per holder and reads the position at click time, so
            // recycled holders report the item they currently show.
            itemView.findViewById<ImageView>(ViewIds.imageChip).setOnClickListener { onItemClick(this, it) }
        }
    }

    fun replaceItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh is used because replaceItems gives no per-item change information.
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, typed read-only, so callers see later replacements.
     */
    fun getItems(): List<T> = items

    private fun onItemClick(holder: ChipViewHolder, view: View) {
        val position = holder.adapterPosition
        clickListener(items[position])
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.textChipName).text = nameAction(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
