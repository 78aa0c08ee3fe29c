/*
 * Displays a list of contact name strings in a RecyclerView, one row per entry, inflated from the
 * item_contact_default layout. setContacts swaps in the whole list; before its first call the
 * adapter has no list and reports zero rows. Each bound row shows its string, or is hidden when
 * the string is empty.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import extensions.hide
import extensions.show
import aldalia.com.aldalia.R

class ContactAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var contacts: List<String>? = null

    fun setContacts(contacts: List<String>) {
        this.contacts = contacts
        // Redraws every row, because no difference from the previous list is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            contacts?.get(position)?.let { holder.bindItem(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact_default, parent, false)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int = contacts?.size ?: 0

    inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindItem(item: String) {
            // Empty entries are hidden instead of shown as blank rows
            if (item.length > 0) {
                itemView.show()
                itemView.findViewById<TextView>(ViewIds.contactName).text = item
            } else {
                itemView.hide()
            }
        }
    }
}
