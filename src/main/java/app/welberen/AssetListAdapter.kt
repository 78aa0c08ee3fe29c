/*
 * Binds asset responses into rows of the shared CRM item layout, showing only each asset's name,
 * and reports row taps to the callback passed in by the owner.
 */
package app.welberen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse

class AssetListAdapter(
    private val clickListener: (CreateTaskListAssetResponse) -> Unit
) : BaseListAdapter<CreateTaskListAssetResponse>() {

    class AssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_crm_item, parent, false)
        return AssetViewHolder(view).apply {
            // The listener is set once per holder and looks up the item by adapterPosition at tap
            // time, so it follows rebinding. NO_POSITION, reported while a row is being removed or
            // before layout, is skipped.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(items[adapterPosition])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AssetViewHolder) return

        val asset = items[position]
        holder.itemView.findViewById<TextView>(ViewIds.textViewCrmItemName).text = asset.name
    }
}
