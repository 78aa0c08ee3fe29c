/*
 * Shows ResultsLocation rows in a RecyclerView: each row shows the raw address and the name, and a
 * tap hands that row's location to the click listener.
 */
package app.crm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screen.annotation.BaseListAdapter
import kotlinx.android.synthetic.main.item_crm_item.view.*
import utils.LinkUtils
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation

class LocationAdapter(private val clickListener: (ResultsLocation) -> Unit) :
    BaseListAdapter<ResultsLocation>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_crm_item, parent, false)
        ).apply {
            // The listener is set once per view holder and reads the item at the holder's current
            // position when tapped, so rebinding to another row needs no new listener.
            itemView.setOnClickListener {
                // The position is NO_POSITION while the holder has no valid position, and using it
                // as an index would fail.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(items[adapterPosition])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LocationViewHolder -> {
                items[position].let { item ->
                    holder.itemView.label7.text = item.raw_address

                    LinkUtils.setText(holder.itemView.textViewSecondItemCRM, item.name)
                }
            }
        }
    }

    class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
