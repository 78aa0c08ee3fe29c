/*
 * Shows assignees in a paged list with single-choice radio buttons and reports the chosen one to a
 * callback. Tapping a row toggles its radio button, whose listener calls selectAssignee. That call
 * replaces the whole selection with the one item, redraws every row and then invokes itemClick.
 * Binding reads the shared selection map to set each row's checked state, so rows must be rebound
 * after any change to it.
 */
package app.ui.assignee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BasePagedAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import task.company.PlaceholderViewHolder
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeAdapter(
    private val itemClick: (assignee: CreateTaskListAssigneeModel) -> Unit
) : BasePagedAdapter<CreateTaskListAssigneeModel>() {

    /**
     * Maps the chosen model to its adapter position. selectAssignee keeps it at one entry at most,
     * and lookups rely on the model's equals and hashCode.
     */
    private var selection = hashMapOf<CreateTaskListAssigneeModel, Int>()

    private var selectedPosition = -1

    fun hasSelection(): Boolean = selection.isNotEmpty()

    fun clearSelection() {
        selection.clear()
        notifyDataSetChanged()
    }

    fun selectAssignee(assigneeModel: CreateTaskListAssigneeModel, position: Int) {
        selection.clear()
        selection[assigneeModel] = position
        notifyDataSetChanged()
        itemClick(assigneeModel)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AssigneeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_assignee, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AssigneeViewHolder -> {
                // A missing list or item binds nothing.
                items?.get(position)?.let { holder.bind(it) }
            }

            is PlaceholderViewHolder -> holder.bindPlaceholder()
        }
    }

    /**
     * Placeholder and error use the same avatar drawable.
     */
    private var avatarOptions: RequestOptions = RequestOptions()
        .placeholder(R.drawable.ic_avatar)
        .error(R.drawable.ic_avatar)

    inner class AssigneeViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        fun bind(item: CreateTaskListAssigneeModel) {
            itemView.findViewById<TextView>(ViewIds.tvAssigneeName).text =
                itemView.resources.getString(R.string.user_name_placeholder).format(
                    item.firstName, item.secondName
                )
            // The listener is removed first so that setting isChecked on a recycled row does not
            // fire selectAssignee.
            rootView.findViewById<RadioButton>(ViewIds.rbAssignee).setOnCheckedChangeListener(null)
            itemView.findViewById<RadioButton>(ViewIds.rbAssignee).isChecked = selection[item] != null

            // The checked argument is ignored, so any change, even unchecking, selects this item.
            rootView.findViewById<RadioButton>(ViewIds.rbAssignee).setOnCheckedChangeListener { _, _ ->
                selectAssignee(item, bindingAdapterPosition)
            }

            rootView.setOnClickListener {
                rootView.findViewById<RadioButton>(ViewIds.rbAssignee).toggle()
            }

            item.avatar?.let {
                Glide.with(rootView)
                    .setDefaultRequestOptions(avatarOptions)
                    .load(it)
                    .into(itemView.findViewById<AppCompatImageView>(ViewIds.ivAvatar))
            }
        }
    }
}
