/*
 * RecyclerView adapter that shows TaskStatus rows with a name and a checkbox bound to isSelected.
 * A click passes the item to the callback, then only that row is rebound. This suits independent
 * checkboxes, where one click changes one item.
 */
package app.taskstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R

class TaskStatusAdapter(
        statuses: List<TaskStatus> = ArrayList(),
        private val clickListener: (TaskStatus) -> Unit
) : RecyclerView.Adapter<TaskStatusAdapter.TaskStatusViewHolder>() {

    /**
     * This is replaced wholesale by setStatuses, which then rebinds every row.
     */
    private var statuses: List<TaskStatus> = statuses

    fun setStatuses(data: List<TaskStatus>) {
        this.statuses = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TaskStatusViewHolder, position: Int) {
        val status = statuses[position]

        holder.itemView.findViewById<AppCompatTextView>(R.id.textViewStatusName).text = status.statusName
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.checkBoxStatus).isChecked = status.isSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStatusViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_task_status, parent, false)
        return TaskStatusViewHolder(view).apply {
            // The holder's position is read at click time rather than captured, so recycled
            // holders map to their current item.
            itemView.setOnClickListener { onItemClick(this, it) }
        }
    }

    private fun onItemClick(holder: TaskStatusViewHolder, view: View) {
        clickListener(statuses[holder.adapterPosition])
        // Only the clicked row is rebound, so changes the callback makes to other items stay
        // hidden until setStatuses or another full refresh.
        notifyItemChanged(holder.adapterPosition)
    }

    override fun getItemCount(): Int =
        statuses.size

    class TaskStatusViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
