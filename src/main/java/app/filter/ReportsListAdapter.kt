/*
 * Binds report rows into expandable cards, each with summary times and two nested lists of planned
 * start and end times. Tapping a card's header toggles its details and, only when expanding,
 * reports the row position to the callback the fragment passes in. Each view holder owns its two
 * ReportTimeAdapter instances, while all holders share one recycled view pool per nested list
 * type.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds
import app.screen.annotation.BaseListAdapter
import app.util3.SpaceItemDecoration

import utils.ViewUtils

import aldalia.com.aldalia.R

class ReportsListAdapter(
    private val expandClickListener: (position: Int) -> Unit
) : BaseListAdapter<ReportRow>() {

    /**
     * Shared pools let nested start lists in all rows reuse each other's time item views, and
     * likewise for end lists.
     */
    private val startViewPool = RecyclerView.RecycledViewPool()
    private val endViewPool = RecyclerView.RecycledViewPool()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report, parent, false)
        return ReportViewHolder(view).apply {
            // Listeners, pools and decorations are attached once per created holder, not on each
            // bind.
            itemView.findViewById<LinearLayout>(ViewIds.layoutHeaderReport).setOnClickListener {
                this@ReportsListAdapter.onHeaderClick(this, it)
            }
            itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPlanningStartReport)
                .setRecycledViewPool(startViewPool)
            itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPlanningEndReport)
                .setRecycledViewPool(endViewPool)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types from the base adapter are left untouched here.
        if (holder is ReportViewHolder) {
            val item = getItems()[position]
            holder.itemView.apply {
                findViewById<TextView>(ViewIds.textViewDateReport).text = item.date
                findViewById<TextView>(ViewIds.textViewTimeInReport).text = item.timeIn
                findViewById<TextView>(ViewIds.textViewTimeOutReport).text = item.timeOut
                findViewById<TextView>(ViewIds.textViewTaskTimeReport).text = item.taskTime
                findViewById<TextView>(ViewIds.textViewBreakTimeReport).text = item.breakTime
                findViewById<TextView>(ViewIds.textViewOtherTimeReport).text = item.otherTime
                findViewById<TextView>(ViewIds.textViewWorkTimeReport).text = item.workTime
                findViewById<TextView>(ViewIds.textViewTotalTimeReport).text = item.totalTime
                findViewById<TextView>(ViewIds.textViewUtilReport).text = item.util
            }
            val startPlannedTimesView = holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPlanningStartReport)
            // A null or empty list hides its nested view; for example a two-entry startPlannedTime
            // shows the start list with two rows.
            ViewUtils.setVisible(startPlannedTimesView, !item.startPlannedTime.isNullOrEmpty())

            val endedPlannedTimesView = holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPlanningEndReport)
            ViewUtils.setVisible(endedPlannedTimesView, !item.endPlannedTime.isNullOrEmpty())

            // The adapter is only refreshed for non-empty lists; a hidden list keeps whatever it
            // held from an earlier bind.
            if (!item.startPlannedTime.isNullOrEmpty()) {
                holder.startAdapter.setDates(item.startPlannedTime)
                startPlannedTimesView.adapter = holder.startAdapter
            }
            if (!item.endPlannedTime.isNullOrEmpty()) {
                holder.endAdapter.setDates(item.endPlannedTime)
                endedPlannedTimesView.adapter = holder.endAdapter
            }
        }
    }

    private fun onHeaderClick(holder: ReportViewHolder, view: View) {
        // result is true when details are currently expanded, so this click collapses them and
        // resets the arrow to 0 degrees; otherwise it expands them and turns the arrow to 180.
        val result = holder.itemView.findViewById<ConstraintLayout>(ViewIds.layoutInfoReport).visibility == View.VISIBLE
        holder.itemView.findViewById<ImageView>(ViewIds.imageViewArrowReport)
            .rotation = if (result) 0f else 180f

        val target = holder.itemView.findViewById<ConstraintLayout>(ViewIds.layoutInfoReport)
        ViewUtils.setVisible(target, !result)
        if (!result) {
            // The fragment's scroll callback fires only on expansion, never on collapse.
            expandClickListener.invoke(holder.bindingAdapterPosition)
        }
    }

    class ReportViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Lazy per-holder adapters are created once and reused across binds through setDates.
         */
        val startAdapter by lazy { ReportTimeAdapter() }
        val endAdapter by lazy { ReportTimeAdapter() }

        init {
            // Decorations are added here once per holder; adding them during bind would stack
            // extra spacing each time a holder is reused.
            view.resources.getDimensionPixelSize(R.dimen.vertical_decoration_padding).let { padding ->
                itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPlanningStartReport)
                    .addItemDecoration(SpaceItemDecoration(padding))
                itemView.findViewById<RecyclerView>(ViewIds.recyclerViewPlanningEndReport)
                    .addItemDecoration(SpaceItemDecoration(padding))
            }
        }
    }
}
