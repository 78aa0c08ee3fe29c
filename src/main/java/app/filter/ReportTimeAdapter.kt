/*
 * Lists plain time strings for one planned-times list inside a report row, one inflated
 * item_report_time view per string. The owning ReportsListAdapter holds one instance per row list
 * and feeds it through setDates.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds

import aldalia.com.aldalia.R

class ReportTimeAdapter(
    private var dates: List<String> = emptyList()
) : RecyclerView.Adapter<ReportTimeAdapter.TimeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_report_time, parent, false)
        return TimeViewHolder(view)
    }

    /**
     * Replaces the list without sending any change notification; ReportsListAdapter assigns this
     * adapter to its list right after each call, which makes the list reload.
     */
    fun setDates(date: List<String>) {
        dates = date
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(ViewIds.textViewReportTime).apply {
            text = dates[position]
        }
    }

    override fun getItemCount(): Int = dates.size

    class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
