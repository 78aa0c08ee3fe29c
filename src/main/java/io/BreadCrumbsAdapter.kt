/*
 * Shows a list of names as a breadcrumb trail in a RecyclerView. onCreateViewHolder inflates one
 * row per crumb, and onBindViewHolder fills in the name and styles the row by whether it is the
 * last entry. The adapter holds the list itself and replaces it as a whole through replaceItems,
 * which redraws every row.
 */
package io

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import utils.ViewUtils
import aldalia.com.aldalia.R

class BreadCrumbsAdapter(private val names: MutableList<String> = mutableListOf()) :
    RecyclerView.Adapter<BreadCrumbsAdapter.BreadCrumbsViewHolder>() {

    class BreadCrumbsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both colours are resolved once per holder, so binding does not look them up again each
         * time a row is reused.
         */
        val accentColor = ContextCompat.getColor(itemView.context, R.color.colorAccent)
        val textBlackColor = ContextCompat.getColor(itemView.context, R.color.textBlack)
    }

    override fun onBindViewHolder(holder: BreadCrumbsViewHolder, position: Int) {
        // The last crumb has no arrow after it and is drawn in the accent colour
        val separatorView = holder.itemView.findViewById<AppCompatImageView>(ViewIds.ivBreadCrumbsArrowEnd)
        ViewUtils.setVisible(separatorView, position + 1 != names.size)

        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvBreadCrumbsName).text = names[position]
        // With three names, position 2 is the last one (2 + 1 == 3) and gets the accent colour,
        // while positions 0 and 1 are drawn black.
        val newColor = if (position + 1 == names.size) holder.accentColor else holder.textBlackColor
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvBreadCrumbsName).setTextColor(newColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadCrumbsViewHolder {
        val breadCrumbsView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bread_crumbs_inner_form, parent, false)
        return BreadCrumbsViewHolder(breadCrumbsView)
    }

    /**
     * Clears and refills the adapter's own list instead of keeping the argument, so later edits to
     * the passed list do not reach the rows.
     */
    fun replaceItems(names: List<String>) {
        this.names.clear()
        this.names.addAll(names)
        notifyDataSetChanged()
    }

    override fun getItemCount() = names.size

}
