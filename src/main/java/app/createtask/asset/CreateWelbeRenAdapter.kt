/*
 * Adapter for a paged list of assets that shows each asset as a name beside a radio button and
 * keeps at most one asset selected. The selection lives in selectionMap. selectAsset clears the
 * map, stores the chosen asset, redraws every row and then reports the asset through itemClick.
 * bind reads the map to set each radio's checked state. A tap on a row toggles its radio, and that
 * radio's listener leads back into selectAsset.
 */
package app.createtask.asset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BasePagedAdapter
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel

class CreateWelbeRenAdapter(private val itemClick: (asset: CreateTaskListAssetModel) -> Unit) :
    BasePagedAdapter<CreateTaskListAssetModel>() {

    private var selectionMap = HashMap<CreateTaskListAssetModel, Int>()

    fun selectAsset(locationModel: CreateTaskListAssetModel, position: Int) {
        // Clearing before inserting is what keeps the selection to one asset.
        selectionMap.clear()
        selectionMap[locationModel] = position
        // A full refresh is needed so that the previously checked row is redrawn unchecked, not
        // just the new one.
        notifyDataSetChanged()
        itemClick(locationModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AssetViewHolder) {
            // A null items list or a null entry leaves the row unbound.
            getItems()?.get(position)?.let { asset ->
                holder.bind(asset)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AssetViewHolder(
            LayoutInflater
                .from(parent.context).inflate(R.layout.item_asset, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return getItems()?.size ?: 0
    }

    fun hasSelection(): Boolean = selectionMap.isNotEmpty()

    inner class AssetViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CreateTaskListAssetModel) {
            itemView.findViewById<AppCompatTextView>(ViewIds.itemName).text = item.name

            // The listener is detached first because a recycled view still carries the previous
            // item's listener, and setting isChecked on the next line would otherwise fire it and
            // select the wrong asset.
            view.findViewById<AppCompatRadioButton>(ViewIds.radioButton).setOnCheckedChangeListener(null)

            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButton).isChecked = selectionMap[item] != null
            view.findViewById<RadioButton>(ViewIds.radioButton).setOnCheckedChangeListener { _, _ ->
                selectAsset(
                    item,
                    adapterPosition
                )
            }

            view.setOnClickListener {
                view.findViewById<AppCompatRadioButton>(ViewIds.radioButton).toggle()
            }
        }
    }
}
