/*
 * Lists selected assignees in a RecyclerView, and each row shows a formatted name and an avatar
 * loaded with Glide. The adapter works on one mutable list. setAssignees replaces its contents
 * wholesale. The remove icon on a row deletes that entry, animates its removal and then passes the
 * removed model to clickListener.
 */
package app.ui.adapter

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

class AssigneeAdapter(
        private val data: MutableList<CreateTaskListAssigneeModel> = mutableListOf(),
        private val clickListener: (CreateTaskListAssigneeModel) -> Unit
) : RecyclerView.Adapter<AssigneeAdapter.AssigneeViewHolder>() {

    /** The form the filter screen builds it in, with only the assignee tap handler. */
    constructor(onAssigneeClick: (CreateTaskListAssigneeModel) -> Unit) : this(clickListener = onAssigneeClick)

    /**
     * Shows ic_avatar while an avatar loads and when loading fails.
     */
    private var avatarOptions = RequestOptions()
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssigneeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.abc_item_selected_assignee, parent, false)
        val assigneeViewHolder = AssigneeViewHolder(view)
        return assigneeViewHolder.apply {
            // The listener is attached once per holder and reads the position at tap time, because
            // a recycled holder serves different rows; NO_POSITION means the row is being removed
            // or is unbound, so the tap is ignored.
            itemView.findViewById<ImageView>(ViewIds.assigneeRemove).setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Example: with [A, B, C], tapping B's icon removes index 1 and leaves [A, C], and
                // the listener then receives B; a list passed to the constructor is changed in
                // place.
                val removed = data.removeAt(position)
                this@AssigneeAdapter.notifyItemRemoved(position)
                clickListener.invoke(removed)
            }
        }
    }

    override fun onBindViewHolder(holder: AssigneeViewHolder, position: Int) {
        val assignee = data[position]
        
        holder.itemView.findViewById<TextView>(ViewIds.assigneeName).text = String.format(holder.itemView.resources.getString(R.string.user_name_placeholder), assignee.firstName, assignee.secondName)

        // Loading into the same view cancels any load still pending from this holder's previous
        // row.
        Glide.with(holder.itemView.findViewById<CircleImageView>(ViewIds.assigneeAvatar))
                .setDefaultRequestOptions(avatarOptions)
                .load(assignee.avatar)
                .into(holder.itemView.findViewById<CircleImageView>(ViewIds.assigneeAvatar))
    }

    override fun getItemCount(): Int = data.size

    fun setAssignees(data: List<CreateTaskListAssigneeModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    class AssigneeViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
