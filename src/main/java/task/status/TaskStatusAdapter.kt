/*
 * Renders task statuses as rows with a checkbox, a tinted background, an icon and a name, all
 * taken from each TaskStatus. A row click passes the current item to the callback and refreshes
 * that row. updateData swaps in a whole new list and redraws every row.
 */
package task.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.taskstate.TaskStatus
import aldalia.com.aldalia.R

class TaskStatusAdapter(
    private var taskStatus: List<TaskStatus> = ArrayList(),
    private val clickListener: (TaskStatus) -> Unit
) : RecyclerView.Adapter<TaskStatusAdapter.TaskStatusViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStatusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_colored_task_status, parent, false)
        return TaskStatusViewHolder(view).apply {
            // The listener is set once per holder, so the position is read at click time rather
            // than captured. This keeps it correct after the holder is recycled for another row.
            itemView.setOnClickListener {
                clickListener(taskStatus[bindingAdapterPosition])
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: TaskStatusViewHolder, position: Int) {
        val status = taskStatus[position]
        // The checkbox only mirrors status.selected. It flips on click only if the callback has
        // changed selected before notifyItemChanged rebinds the row.
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.checkBox).isChecked = status.selected
        holder.itemView.findViewById<LinearLayout>(ViewIds.statusLayout).background.setTint(ContextCompat.getColor(holder.itemView.context, status.status.backgroundColor))
        holder.itemView.findViewById<ImageView>(ViewIds.statusIcon).setImageResource(status.status.icon)
        holder.itemView.findViewById<TextView>(ViewIds.statusName).text = holder.itemView.resources.getString(status.status.statusName)
    }

    override fun getItemCount(): Int = taskStatus.size

    class TaskStatusViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun updateData(data: List<TaskStatus>) {
        taskStatus = data
        notifyDataSetChanged()
    }
}
