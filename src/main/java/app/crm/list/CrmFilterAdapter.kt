/*
 * Shows CRM items as rows, each with a checkbox for the name and a second text line, and ticks the
 * rows whose id is in a separate selection list. Row data comes from the base adapter's `items`,
 * while the selection is held here and replaced only through setItems. A checkbox click does not
 * change the selection locally; it hands the row's item to the callback.
 */
package app.crm.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screen.annotation.BaseListAdapter
import utils.LinkUtils
import kotlinx.android.synthetic.main.item_filter_item.view.*
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmFilterAdapter(private val clickListener: (CrmItem) -> Unit) : BaseListAdapter<CrmItem>() {
    class FilterViewHolder(view : View) : RecyclerView.ViewHolder(view)

    /**
     * Current selection, matched against rows by id only, so equal ids count as selected even if
     * other fields differ.
     */
    private val items2 : MutableList<CrmItem> = mutableListOf()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_item, parent, false)).apply {
            itemView.checkBoxItemFilter.setOnClickListener {
                // The holder can report NO_POSITION while it is being removed or rebound, and
                // indexing `items` with it would throw.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(items[bindingAdapterPosition])
                }
            }
        }
    }

    fun setItems(data : List<CrmItem>){
        this.items2 .clear()
        this.items2 .addAll(data)
        // The whole list is refreshed because any visible row's checked state may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterViewHolder) {
                val item = items[position]
                val checkBox = holder.itemView.checkBoxItemFilter
                checkBox.text = item.name
                // For example, with a selection of ids 3 and 7, the row for id 7 is checked and
                // the row for id 5 is not.
                checkBox.isChecked = this.items2.any { it1 -> it1.id == item.id }
                val textView = holder.itemView.textViewSecondItemFilter
                LinkUtils.setText(textView, item.secondName)

        }
    }


}
