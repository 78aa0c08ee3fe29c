/*
 * Renders order positions as rows of name, unit, quantity and a currency-formatted total. The list
 * starts empty and is swapped wholesale through setItems, which redraws every row. Rows are looked
 * up by view ID each time they are bound; the holder stores nothing extra.
 */
package app.orderposition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import aldalia.com.aldalia.R.id as ViewIds

import java.text.DecimalFormat

import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.invoice.OrderPosition

class OrderPositionAdapter(
	private var items: List<OrderPosition> = mutableListOf()
) : RecyclerView.Adapter<OrderPositionAdapter.ViewHolder>() {

	/**
	 * The "#.##" pattern prints at most two fraction digits and drops trailing zeros, so 12.50
	 * shows as "12.5" and 3.0 as "3".
	 */
	private val formatLazy: DecimalFormat by lazy {
		DecimalFormat("#.##")
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		with(items[position]) {
			holder.itemView.findViewById<TextView>(ViewIds.textViewProductName).text = productName
			holder.itemView.findViewById<TextView>(ViewIds.textViewUnit).text = unit
			holder.itemView.findViewById<TextView>(ViewIds.textViewQuantity).text = quantity.toString()
			// A null total is formatted as 0, so the row shows the currency string around "0".
			holder.itemView.findViewById<TextView>(ViewIds.textViewPositionTotal).text =
				holder.itemView.context.getString(R.string.order_currency, format.format(positionTotal ?: 0))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
		ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false))

	override fun getItemCount(): Int = items.size

	fun setItems(items: List<OrderPosition>) {
		// Keeps the caller's list reference rather than a copy, then refreshes all rows at once.
		this.items = items
		notifyDataSetChanged()
	}

	private val format
		get() = formatLazy

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
