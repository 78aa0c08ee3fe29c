/*
 * Displays FabItem rows in a RecyclerView from the item_fab layout, putting each item's text and
 * icon into the row and passing the tapped item to the lambda given at construction. The adapter
 * owns its mutable list, and setItems replaces all of its contents at once.
 */
package app.ui.fab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_fab.view.*
import aldalia.com.aldalia.R

class FabAdapter(private val items: MutableList<FabItem> = mutableListOf(), private val clickListener: (FabItem) -> Unit) : RecyclerView.Adapter<FabAdapter.FabViewHolder>() {

    class FabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: FabViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.tv_text.text = item.text
        holder.itemView.img_icon.setImageResource(item.drawableId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FabViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_fab, parent, false)
        val holder = FabViewHolder(v)
        // One listener is set per holder and reads the holder's position at tap time, so a
        // recycled holder reports its current item.
        holder.itemView.setOnClickListener { clickListener.invoke(items[holder.adapterPosition]) }
        return holder

    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<FabItem>) {
        items.clear()
        items.addAll(newItems)

        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

}
