/*
 * Renders time sheet entries as a vertical timeline in a RecyclerView. Each row shows a localized
 * title, a time string and an icon from a TimeSheetItem, plus connector lines above and below it.
 * The fragment creates the adapter with the first list and later swaps lists through setItems.
 * Which lines show depends on both the row position and the current list size.
 */
package app.taskscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds
import extensions.hide as gone
import extensions.show as visible

import aldalia.com.aldalia.R

class TimeSheetAdapter(timeSheetList: List<TimeSheetItem>) : RecyclerView.Adapter<TimeSheetAdapter.ViewHolder>() {

    private var items: List<TimeSheetItem> = timeSheetList

    /**
     * Looks up each row view once, when the holder is created; the !! makes a layout missing any
     * of these ids fail here rather than at bind time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val topLine: View = view.findViewById<View>(ViewIds.viewTopLine)!!
        val bottomLine: View = view.findViewById<View>(ViewIds.viewBottomLine)!!
        val icon: ImageView = view.findViewById<ImageView>(ViewIds.imageViewTimeSheetIcon)!!
        val title: TextView = view.findViewById<TextView>(ViewIds.textViewTimeSheetTitle)!!
        val time: TextView = view.findViewById<TextView>(ViewIds.textViewTimeSheetTime)!!
    }

    /**
     * Every row is rebound rather than diffed. This matters because the connector lines depend on
     * which row is last: a row that was last before the list grew must get its bottom line back.
     */
    fun setItems(timeSheetList: List<TimeSheetItem>) {
        items = timeSheetList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_time_sheet, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        holder.title.text = context.getString(items[position].stringRes)
        holder.time.text = items[position].time
        holder.icon.setImageResource(items[position].drawableRes)

        updateButtonVisibility(holder, position)
    }

    // Connector lines: hidden above the first item and below the last one
    private fun updateButtonVisibility(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.topLine.gone()
            holder.bottomLine.visible()
            if (items.size == 1) {
                holder.bottomLine.gone()
            }
        } else if (position == items.lastIndex) {
            holder.topLine.visible()
            holder.bottomLine.gone()
        } else {
            holder.topLine.visible()
            holder.bottomLine.visible()
        }
    }
}
