/*
 * Lists address suggestions as rows of text and passes the tapped LocationInfo to the caller's
 * callback. replaceItems swaps the whole backing list and redraws every row. The tap handler is
 * attached once per holder, and it finds the item from the holder's position at the moment of the
 * tap.
 */
package addresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.map.LocationInfo
import aldalia.com.aldalia.R

class AddressAdapter(
    private val items: MutableList<LocationInfo> = mutableListOf(),
    private val clickListener: (LocationInfo) -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * Copies the elements into the adapter's own list, so later changes to the passed list don't
     * alter the rows.
     */
    fun replaceItems(items: List<LocationInfo>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_complete, parent, false)
        val holder = AddressViewHolder(view)
        holder.itemView.setOnClickListener { onItemClick(holder) }
        return holder
    }

    private fun onItemClick(holder: AddressViewHolder) {
        // A recycled holder reports the row it currently shows. NO_POSITION means the row has no
        // current position, and the tap is ignored.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            clickListener(items[holder.adapterPosition])
        }
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.textViewAutoComplete).text = items[position].address
    }

    override fun getItemCount() = items.size

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
