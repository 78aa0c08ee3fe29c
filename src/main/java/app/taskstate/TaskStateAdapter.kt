/*
 * RecyclerView adapter that shows TaskState rows with a name and a radio button bound to
 * isSelected. A click passes the item to the callback, then every row is rebound. Any isSelected
 * changes the callback makes to other items therefore appear as well.
 */
package app.taskstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R

class TaskStateAdapter(
        taskState: List<TaskState> = ArrayList(),
        private val clickListener: (TaskState) -> Unit
) : RecyclerView.Adapter<TaskStateAdapter.TaskStateViewHolder>() {

    /**
     * setTaskStates replaces this reference wholesale, and items are read from it at bind and
     * click time.
     */
    private var taskStates: List<TaskState> = taskState

    fun setTaskStates(data: List<TaskState>) {
        taskStates = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TaskStateViewHolder, position: Int) {
        val state = taskStates[position]

        holder.itemView.findViewById<AppCompatTextView>(R.id.textViewStateName).text = state.stateName
        holder.itemView.findViewById<AppCompatRadioButton>(R.id.radioButtonState).isChecked = state.isSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task_state, parent, false)
        return TaskStateViewHolder(view).apply {
            // The listener is attached once per holder and reads the current adapterPosition at
            // click time, so it stays correct after rebinding.
            itemView.setOnClickListener { onItemClick(this, it) }
        }
    }

    private fun onItemClick(holder: TaskStateViewHolder, view: View) {
        clickListener(taskStates[holder.adapterPosition])
        // Rebinding every row refreshes all radio buttons, not just the clicked one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = taskStates.size

    class TaskStateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
