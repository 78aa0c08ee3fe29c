/*
 * Binds Order entries to item_order rows and reports a clicked row's order to the callback. The
 * adapter keeps the list it was built with, or a new empty one, and setItems changes that same
 * list in place. Clicks that arrive while the holder has no adapter position are dropped.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import utils.LinkUtils
import utils.ViewUtils
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order

class OrderAdapter(private val items: MutableList<Order> = mutableListOf(), private val clickListener: (Order) -> Unit) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflated = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        val holder = OrderViewHolder(inflated)
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                clickListener(items[holder.adapterPosition])
            }
        }
        return holder
    }

    /**
     * The list is emptied and refilled from newItems, then every row is rebound. Later changes to
     * the caller's list do not reach the adapter.
     */
    fun setItems(newItems: List<Order>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            // The order_num string resource formats the row's orderNum.
            findViewById<TextView>(ViewIds.textViewNumberOrder).text = context.resources.getString(R.string.order_num, item.orderNum)
            LinkUtils.setText(findViewById(ViewIds.textViewDescriptionOrder), item.orderDescription)
            LinkUtils.setText(findViewById(ViewIds.textViewCompanyOrder), item.customerName)
            findViewById<AppCompatTextView>(ViewIds.tvStartPlannedTime).text = item.startDate
            LinkUtils.setText(findViewById(ViewIds.tvEndPlannedTime), item.endDate)
            // The end-date label is shown only when endDate is non-empty. An empty string hides
            // it.
            ViewUtils.setVisible(findViewById(ViewIds.tvEndPlanned), item.endDate.isNotEmpty())
        }
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
