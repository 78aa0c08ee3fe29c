/*
 * Shows catalog wrappers as order rows, each with a checkbox, name, code, unit, cost, price and
 * quantity counter, and edits the wrappers in place. The checkbox flips isSelected and calls
 * selectItemClick. The counter writes count and calls itemCountChanged. Assigning a new items list
 * redraws every row, while changes made in place need notifyItemsChanged.
 */
package app.ordering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import extensions.setVisible
import app.extensions.vText
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.main.invoice.createorder.CounterView
import java.text.DecimalFormat

class CatalogOrderAdapter(
    items: List<CatalogWrapper> = mutableListOf(),
    private val isSelectedMode: Boolean = true,
    private val selectItemClick: (() -> Unit)? = null,
    private val itemCountChanged: (() -> Unit)? = null
) : RecyclerView.Adapter<CatalogOrderAdapter.CatalogViewHolder>() {

    var items: List<CatalogWrapper> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Allows up to two fraction digits and drops trailing zeros, so 12.50 becomes "12.5" and 3.0
     * becomes "3".
     */
    private val format by lazy { DecimalFormat("#.##") }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        return CatalogViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_create_order, parent, false)
        )
    }

    private fun toggleSelected(item: CatalogWrapper) {
        // Only the flag changes here. In selected mode, the visibility of the counter and unit
        // follows the flag at the next bind, such as after notifyItemsChanged.
        item.isSelected = !item.isSelected
        selectItemClick?.invoke()
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            with(findViewById<CheckBox>(ViewIds.checkBoxItemOrder)) {
                isChecked = item.isSelected
                // The listeners are set again on every bind, so a recycled row acts on the wrapper
                // it now shows.
                setOnClickListener {
                    toggleSelected(item)
                }
            }

            findViewById<TextView>(ViewIds.textViewNameItemOrder).text = item.catalog.name
            findViewById<TextView>(ViewIds.textViewVendorItemOrder).vText(item.catalog.code)
            val unit = findViewById<TextView>(ViewIds.textViewUnitItemOrder).apply {
                text = item.catalog.itemInfo.unit
            }
            findViewById<TextView>(ViewIds.textViewCostItemOrder).text =
                context.getString(R.string.create_order_item_cost, item.catalog.itemInfo.unit)
            findViewById<TextView>(ViewIds.textViewPriceItemOrder).text = context
                .getString(R.string.order_currency, format.format(item.catalog.itemInfo.price))
            // Shows the wrapper's count. Edits are stored back into the wrapper without rebinding
            // the row.
            with(findViewById<CounterView>(ViewIds.counterViewItemOrder)) {
                setCount(item.count)
                setCounterViewListener {
                    item.count = it
                    itemCountChanged?.invoke()
                }
            }
            // Outside selected mode, the counter and unit keep the visibility set in the layout.
            if (isSelectedMode) {
                findViewById<CounterView>(ViewIds.counterViewItemOrder).setVisible(item.isSelected)
                unit.setVisible(item.isSelected)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Redraws every row after the wrappers changed in place.
     */
    fun notifyItemsChanged() = notifyDataSetChanged()

    class CatalogViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
