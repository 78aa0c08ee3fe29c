/*
 * Renders the chosen task statuses as removable chips. The list passed in, or filled by
 * setStatuses, is changed in place. Tapping a chip's remove icon deletes its entry, notifies the
 * removal and hands the removed TaskStatus to clickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.taskstate.TaskStatus
import aldalia.com.aldalia.R

class StatusChipAdapter(
        private var selectedStatus: MutableList<TaskStatus> = mutableListOf(),
        private val clickListener: (TaskStatus) -> Unit
) : RecyclerView.Adapter<StatusChipAdapter.StatusChipViewHolder>() {

    /** The form the filter screen builds it in, with only the chip tap handler. */
    constructor(onStatusClick: (TaskStatus) -> Unit) : this(clickListener = onStatusClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusChipViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_crm_status_chip, parent, false)
        val statusChipViewHolder = StatusChipViewHolder(view)
        return statusChipViewHolder.apply {
            // The position is read at tap time and NO_POSITION taps are dropped, because holders
            // are reused and a chip that is being removed has no position.
            itemView.findViewById<ImageView>(ViewIds.statusChipRemove).setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val removedStatus = selectedStatus.removeAt(position)
                this@StatusChipAdapter.notifyItemRemoved(position)
                clickListener.invoke(removedStatus)
            }
        }
    }

    override fun onBindViewHolder(holder: StatusChipViewHolder, position: Int) {
        // Each chip's look comes from the nested status: its backgroundColor tints the chip
        // background, and its icon and statusName resource IDs supply the image and the label.
        val status = selectedStatus[position].status
        val backgroundDrawable = holder.itemView.findViewById<LinearLayout>(ViewIds.statusChipBackground).background
        backgroundDrawable.setTint(ContextCompat.getColor(holder.itemView.context, status.backgroundColor))
        holder.itemView.findViewById<ImageView>(ViewIds.statusChipIcon).setImageResource(status.icon)
        holder.itemView.findViewById<TextView>(ViewIds.statusChipText).text = holder.itemView.resources.getString(status.statusName)
    }

    override fun getItemCount(): Int = selectedStatus.size

    /**
     * Copies the given statuses into the adapter's own list and rebinds every chip.
     */
    fun setStatuses(data: List<TaskStatus>) {
        selectedStatus.clear()
        selectedStatus.addAll(data)
        notifyDataSetChanged()
    }

    class StatusChipViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
