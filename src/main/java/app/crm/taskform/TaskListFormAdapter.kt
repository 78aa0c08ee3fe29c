/*
 * Shows a paged list of forms, each with a name and a radio button, and keeps at most one of them
 * chosen. Tapping a row or its button goes through select, which replaces the single remembered
 * choice, rebinds every row so only the chosen radio stays checked, and then passes the model to
 * the caller's callback.
 */
package app.crm.taskform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BasePagedAdapter
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel

class TaskListFormAdapter(private val itemClick: (CreateTaskListFormModel) -> Unit) : BasePagedAdapter<CreateTaskListFormModel>() {
    /**
     * Holds at most one entry because select clears it first. Lookups rely on the model's equals
     * and hashCode.
     */
    private val selections = hashMapOf<CreateTaskListFormModel, Int>()
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FormViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FormViewHolder) {
            items?.get(position)?.let {
                holder.bind(it)
            }
        }
    }

    fun hasSelection(): Boolean = selections.isNotEmpty()

    fun select(formModel: CreateTaskListFormModel, position: Int) {
        selections.clear()
        selections[formModel] = position
        // The full rebind is what unchecks the previously chosen row. Because bind detaches the
        // listener first, this rebind does not call select again.
        notifyDataSetChanged()

        itemClick(formModel)
    }

    inner class FormViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CreateTaskListFormModel) {
            itemView.findViewById<AppCompatTextView>(ViewIds.formName).text = item.name

            // Detaching before setting isChecked stops the state restore on a recycled row from
            // firing the previous item's listener and calling select.
            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButton).setOnCheckedChangeListener(null)
            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButton).isChecked = selections.containsKey(item)
            itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButton).setOnCheckedChangeListener { _, selected ->
                select(item, bindingAdapterPosition)
            }
            itemView.setOnClickListener {
                itemView.findViewById<AppCompatRadioButton>(ViewIds.radioButton).toggle()
            }
        }
    }
}
