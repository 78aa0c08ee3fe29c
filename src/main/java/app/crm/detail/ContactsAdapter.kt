/*
 * Shows contacts in a paged RecyclerView with one radio button per row and keeps at most one of
 * them selected. On bind, a row's radio is checked if its model is a key in the selection map.
 * Checking a radio or tapping a row calls setSelectedContact, which replaces the selection,
 * rebinds every row and passes the model to the constructor callback. The host calls hasSelection
 * to decide whether its confirm action is enabled.
 */
package app.crm.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_contact.view.*
import app.screen.annotation.BasePagedAdapter
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

class ContactsAdapter(private val itemClick: (CreateTaskListContactModel) -> Unit) : BasePagedAdapter<CreateTaskListContactModel>() {

    /**
     * The map is cleared before each put, so it holds at most one entry, keyed by model. Lookups
     * depend on the model's equals and hashCode.
     */
    private var selectedContacts = HashMap<CreateTaskListContactModel, Int>()

    fun setSelectedContact(locationModel: CreateTaskListContactModel, position: Int) {
        selectedContacts.clear()
        selectedContacts.put(locationModel, position)
        // Rebinds every row so the previously checked radio is redrawn unchecked.
        notifyDataSetChanged()
        itemClick(locationModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            items?.get(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false))
    }

    fun hasSelection(): Boolean {
        return !selectedContacts.isEmpty()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class ContactViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CreateTaskListContactModel) {

            with(item) {

                itemView.tvName.text = item.full_name
                itemView.tvNumber.text = item.phone_number

                // Detached first so that setting isChecked during a bind does not run the listener
                // and start another select, notify and bind cycle.
                view.vRadioButton.setOnCheckedChangeListener(null)

                val selectedPosition = selectedContacts[this]
                itemView.vRadioButton.isChecked = selectedPosition != null

                // The new checked state is ignored, so any state change selects this item.
                view.vRadioButton.setOnCheckedChangeListener { button, b ->
                    setSelectedContact(this, this@ContactViewHolder.bindingAdapterPosition)
                }
                // A tap anywhere on the row toggles the radio, which goes through the listener
                // above.
                view.setOnClickListener({ view.vRadioButton.toggle() })
            }
        }
    }
}
