/*
 * Shows the chosen assignee as a removable row in a RecyclerView. replaceWith swaps the whole list
 * for a one-element list, so after it there is exactly one row. Each row is inflated from
 * abc_item_selected_assignee and filled by AssigneeViewHolder, which sets the name and avatar and
 * wires the remove button. A remove tap first reports the row's position and model to listener,
 * then drops the item and notifies the removal, so the listener sees the position while it still
 * matches the list.
 */
package app.task.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class SelectedAssigneeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first replaceWith; getItemCount treats that as zero rows.
     */
    private var items: MutableList<CreateTaskListAssigneeModel>? = null

    var listener: OnAssigneeRemoveListener? = null

    /**
     * Built once and shared by every row, so ic_avatar is shown while an avatar loads and when
     * loading fails.
     */
    private var requestOptions: RequestOptions = RequestOptions()
            .placeholder(R.drawable.ic_avatar).error(R.drawable.ic_avatar)



    fun interface OnAssigneeRemoveListener {
        fun onRemove(position: Int, model: CreateTaskListAssigneeModel)
    }

    fun replaceWith(item: CreateTaskListAssigneeModel) {
        items = arrayListOf(item)
        notifyItemChanged(0)
    }

    /**
     * Callers must pass a position inside the list, as removeAt on the list throws for any other
     * index.
     */
    fun removeAt(position: Int) {
        items?.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AssigneeViewHolder -> {
                items?.get(position)?.let {
                    holder.bind(it)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AssigneeViewHolder(inflater.inflate(R.layout.abc_item_selected_assignee, parent, false))

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }



    inner class AssigneeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: CreateTaskListAssigneeModel) {
            // The name is user_name_placeholder formatted with firstName then secondName, in that
            // order.
            itemView.findViewById<TextView>(ViewIds.assigneeName).text = String.format(itemView.resources.getString(R.string.user_name_placeholder), item.firstName, item.secondName)
            itemView.findViewById<ImageView>(ViewIds.removeAssignee).setOnClickListener { onRemoveClick(it, item) }

            // The same CircleImageView is both the Glide lifecycle target and the image target.
            Glide.with(itemView.findViewById<CircleImageView>(ViewIds.assigneeAvatar)).setDefaultRequestOptions(requestOptions).load(item.avatar)
                    .into(itemView.findViewById<CircleImageView>(ViewIds.assigneeAvatar))
        }


        private fun onRemoveClick(v: View, item: CreateTaskListAssigneeModel) {
            // A second tap while the row is being removed finds no position and does nothing.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener?.onRemove(adapterPosition, item)
            removeAt(adapterPosition)
        }
    }
}
