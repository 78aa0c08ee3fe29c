/*
 * Shows location models as rows with a radio button and keeps at most one of them selected. The
 * selection lives in a map keyed by model. selectLocation resets that map to one entry, redraws
 * every row and passes the model to the constructor callback. Each row reads the map when it is
 * bound to set its radio state. A click on the row toggles the radio, whose checked listener calls
 * selectLocation again. hasSelection reports whether the map holds an entry.
 */
package location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BasePagedAdapter
import utils.LinkUtils
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel

class LocationAdapter(private val itemClick: (item: CreateTaskListLocationModel) -> Unit) : BasePagedAdapter<CreateTaskListLocationModel?>() {
    /**
     * Lookups depend on the model's equals and hashCode. The stored position is never read in this
     * class; only the presence of a key matters.
     */
    private var selectedLocations: HashMap<CreateTaskListLocationModel, Int> = HashMap()

    fun selectLocation(locationModel: CreateTaskListLocationModel, position: Int) {
        // Clearing first is what keeps the selection to a single location.
        selectedLocations.clear()
        selectedLocations[locationModel] = position
        // Redraws every row, so the row that was checked before reads the map again and is
        // unchecked.
        notifyDataSetChanged()
        itemClick.invoke(locationModel)
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CreateTaskListLocationModel) {
            // Shows raw_address when it is non-empty; a null or "" address falls back to name.
            if (item.raw_address != null && item.raw_address!!.length > 0) {
                itemView.findViewById<AppCompatTextView>(ViewIds.textViewLocationAddress).setText(item.raw_address)
            } else {
                itemView.findViewById<AppCompatTextView>(ViewIds.textViewLocationAddress).setText(item.name)
            }

            // Rows are recycled, so the old listener must be removed before setChecked below.
            // Otherwise restoring the state would fire selectLocation and the callback during
            // binding.
            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButtonLocation).setOnCheckedChangeListener(null)
            val integer = selectedLocations.get(item)
            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButtonLocation).setChecked(integer != null)
            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButtonLocation).setOnCheckedChangeListener({ buttonView, isChecked ->
                onItemChecked(item, this, buttonView, isChecked)
            })
            // A tap anywhere on the row toggles the radio, which then reaches selectLocation
            // through the checked listener.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onItemClick(this@LocationViewHolder, v)
                }
            })
            // Also writes name into the second text view, passing it through LinkUtils rather than
            // setting it directly.
            val addressTV = itemView.findViewById<TextView>(ViewIds.textViewLocationName)
            LinkUtils.setLinkText(addressTV, item.name)
        }

        private fun onItemClick(holder: LocationViewHolder, v: View?) {
            holder.itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButtonLocation).toggle()
        }

        private fun onItemChecked(item: CreateTaskListLocationModel, holder: LocationViewHolder, buttonView: CompoundButton?, isChecked: Boolean) {
            selectLocation(item, holder.adapterPosition)
        }

    }

        /**
         * Skips holders of any other type, such as the loading row, and skips null entries, which
         * leave the row unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is LocationAdapter.LocationViewHolder) {
                getItems()?.let {
                    val currentLocation = it[i]
                    currentLocation?.let {
                        (holder as LocationAdapter.LocationViewHolder).bind(it)
                    }
                }
            }
        }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_location, parent, false))
    }

    fun hasSelection(): Boolean {
        return !selectedLocations.isEmpty()
    }

    /**
     * A null item list counts as empty.
     */
    override fun getItemCount(): Int {
        return getItems()?.size ?: 0
    }
}
