/*
 * Shows a list of assignees as rows with a checkbox, a formatted name and an avatar. The selection
 * is kept in its own list, apart from the displayed items. A checkbox click only hands the row's
 * item to the callback and does not change that list. The selection changes only through
 * setAssignees, which replaces the whole list and rebinds every row so the checkboxes follow the
 * new state.
 */
package app.assignees

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import utils.LinkUtils
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeAdapter(private val clickListener: (CreateTaskListAssigneeModel) -> Unit) : BaseListAdapter<CreateTaskListAssigneeModel>() {

    /**
     * Checked state comes from contains, so a row counts as selected only when the model's equals
     * matches one of these entries.
     */
    private val selected = arrayListOf<CreateTaskListAssigneeModel>()
    /**
     * The avatar drawable is shown while an image loads and also when the load fails.
     */
    private var requestOptions =
            RequestOptions()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_assigned, parent, false)
        val viewHolder = AssigneeViewHolder(itemView)
        // The listener is attached once per holder and reads adapterPosition when clicked, so a
        // recycled holder reports the item it currently shows.
        viewHolder.itemView.findViewById<CheckBox>(ViewIds.checkBoxAssignee).setOnClickListener {
            clickListener(items[viewHolder.adapterPosition])
        }
        return viewHolder
    }

    fun setAssignees(data: List<CreateTaskListAssigneeModel>) {
        selected.clear()
        selected.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AssigneeViewHolder) {
            val item = items[position]
            // The checked state is set on every bind because reused holders keep the state of the
            // row they showed before.
            holder.itemView.findViewById<CheckBox>(ViewIds.checkBoxAssignee).isChecked = selected.contains(item)
            val nameView = holder.itemView.findViewById<TextView>(ViewIds.textViewAssigneeItem)
            val nameFormat = holder.itemView.resources.getString(R.string.user_name_placeholder)
            // The user_name_placeholder format gets firstName first and secondName second.
            LinkUtils.setText(nameView, String.format(nameFormat, item.firstName, item.secondName))
            // The image is requested only when avatar is non-null, and each load uses the shared
            // requestOptions.
            item.avatar?.run {
                Glide.with(holder.itemView)
                        .apply(requestOptions)
                        .load(this)
                        .into(holder.itemView.findViewById<AppCompatImageView>(ViewIds.imageViewAvatar))
            }
        }
    }


    class AssigneeViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
