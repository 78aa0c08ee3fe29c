/*
 * Shows each CrmItem's name in a row of a BaseListAdapter list and reports a tap on a row to the
 * lambda the fragment passes in.
 */
package app.crm3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmItemAdapter(
    private val clickListener: (CrmItem) -> Unit,
) : BaseListAdapter<CrmItem>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_crm_item, parent, false)
        return ItemViewHolder(view).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read at click time so it matches the current data; NO_POSITION
                // means the row is being removed or not laid out, and the tap is dropped.
                val itemPosition = holder.adapterPosition
                if (itemPosition != RecyclerView.NO_POSITION) {
                    val item: CrmItem = items[itemPosition]
                    clickListener.invoke(item)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types get no binding here.
        if (holder is ItemViewHolder) {
            val item: CrmItem = items[position]
            holder.itemView.findViewById<TextView>(ViewIds.textViewCrmItemName).text = item.name
        }
    }
}
