/*
 * Renders CRM items as radio rows, each showing a name and a linked secondary text. At most one
 * item is checked, and a row is checked when it equals selectedItem. A click does not change the
 * selection here; it only calls clickListener, and the selection returns later through
 * setSelectedItem.
 */
package crm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import utils.LinkUtils
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmRadioAdapter(
    private val clickListener: (CrmItem) -> Unit,
) : BaseListAdapter<CrmItem>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_radio_item, parent, false)
        val holder = ViewHolder(itemView)
        holder.itemView.findViewById<RadioButton>(ViewIds.radioButtonItemSingleChoice)
            .setOnClickListener { clickListener(items[holder.adapterPosition]) }
        return holder
    }

    private var selectedItem: CrmItem? = null

    fun setSelectedItem(selectedItem: CrmItem?) {
        this.selectedItem = selectedItem
        // All rows are redrawn, because the previously checked row's position is not kept.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are not bound here.
        if (holder is ViewHolder) {
            val item = items[position]
            holder.itemView.findViewById<RadioButton>(ViewIds.radioButtonItemSingleChoice).text =
                item.name
            holder.itemView.findViewById<RadioButton>(ViewIds.radioButtonItemSingleChoice)
                .isChecked = item == selectedItem
            LinkUtils.setLinkedText(
                holder.itemView.findViewById(ViewIds.textViewSecondItemSingleChoice),
                item.secondName
            )
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
