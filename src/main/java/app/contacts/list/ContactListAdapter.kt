/*
 * Binds contact rows for the list by writing each item's fullName into its row and reporting taps
 * to the callback that ContactFragment supplies; item storage and the other list operations come
 * from BaseListAdapter.
 */
package app.contacts.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse

class ContactListAdapter(private val clickListener: (CreateTaskListContactResponse) -> Unit) :
    BaseListAdapter<CreateTaskListContactResponse>() {

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val taskView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_crm_item, parent, false)
        val holder = ContactViewHolder(taskView)
        /**
         * The listener is attached once per holder and reads adapterPosition at tap time, so a
         * recycled row reports its current item; a tap at NO_POSITION, as during a removal, is
         * ignored.
         */
        taskView.setOnClickListener { view ->
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                clickListener(items[holder.adapterPosition])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound here.
        if (holder is ContactViewHolder) {
            val response = items[position]
            holder.itemView.findViewById<TextView>(ViewIds.textViewCrmItemName).text = response.fullName
        }
    }
}
