/*
 * Adapts a list of form results into a horizontal trail of captions that report the clicked item
 * back through the constructor callback. setItems replaces the whole list and redraws every row.
 * Colours are resolved once, when the first holder is created, and are then reused for binding,
 * where the last crumb gets the accent colour and an arrow.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.form.model.FormResultInitialModel
import app.task.viewholder.BreadCrumbViewHolder
import aldalia.com.aldalia.R

class BreadCrumbsAdapter(private val onItemClicked: (FormResultInitialModel) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both colours stay 0 until the first onCreateViewHolder call, which uses that pair of zeros
     * as its "not loaded yet" test.
     */
    private var tintColor: Int = 0
    private var accentColor: Int = 0
    /**
     * Owned copy of the caller's list, so later changes to the caller's list do not reach the
     * adapter until setItems runs again.
     */
    private val taskItems: ArrayList<FormResultInitialModel> = ArrayList()

    fun setItems(items: List<FormResultInitialModel>) {
        this.taskItems.clear()
        this.taskItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as BreadCrumbViewHolder
        // Rows whose screenCaption is null are not bound at all, so a recycled holder keeps the
        // caption and colour it showed before.
        taskItems[position].screenCaption?.let {
            // For a single item, position 0 is also the last index, so this branch gives the same
            // result as the next one: accent colour with an arrow.
            if(position == 0 && taskItems.size == 1) {
                viewHolder.setBreadCrumb(it, accentColor, true)
            } else if (position == taskItems.lastIndex) {
                viewHolder.setBreadCrumb(caption = it,
                        color = accentColor,
                        needShowArrow = true)
            } else {
                viewHolder.setBreadCrumb(caption = it, color = tintColor, needShowArrow = false)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Needs a context, so colours are loaded here rather than in the constructor.
        if(tintColor == 0 && accentColor == 0) {
            tintColor = ContextCompat.getColor(viewGroup.context, R.color.tint_color)
            accentColor = ContextCompat.getColor(viewGroup.context, R.color.colorAccent)
        }
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_bread_crumbs_inner_form, viewGroup, false)
        val viewHolder = BreadCrumbViewHolder(view)

        // The position is read when the click happens, not when the holder is created, because
        // holders are reused for other rows.
        viewHolder.itemView.setOnClickListener {
            onItemClicked(taskItems[viewHolder.adapterPosition])
        }

        return viewHolder
    }

    override fun getItemCount(): Int = taskItems.size

}
