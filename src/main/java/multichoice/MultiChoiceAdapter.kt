/*
 * Lists selectable values as checkbox rows and reports each toggle through the constructor
 * callback as the row's adapter position and new checked state. setData replaces the whole list
 * and redraws every row. The disabled flag is copied into each holder when it is created, so
 * disable affects only holders made afterwards.
 */
package multichoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.form.model.SelectableValue
import aldalia.com.aldalia.R

class MultiChoiceAdapter(private val checkedChange: (Int, Boolean) -> Unit) : RecyclerView.Adapter<MultiChoiceAdapter.BooleanViewHolder>() {

    private var disabled = false

    private var selectableItems: ArrayList<SelectableValue> = ArrayList()

    /**
     * The list passed in must be an ArrayList at runtime, or the cast throws ClassCastException.
     * The adapter keeps that list itself rather than a copy.
     */
    fun setData(data: List<SelectableValue>) {
        selectableItems = data as ArrayList<SelectableValue>

        notifyDataSetChanged()
    }

    fun disable() { disabled = true }

    override fun onBindViewHolder(holder: BooleanViewHolder, position: Int) = holder.bind(selectableItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BooleanViewHolder(
        checkedChange,
        disabled,
        LayoutInflater.from(parent.context).inflate(R.layout.item_boolean, parent, false)
    )

    override fun getItemCount(): Int = selectableItems.size

    class BooleanViewHolder(
        private val checkedChange: (Int, Boolean) -> Unit,
        private val isDisable: Boolean,
        view: View
    ) : RecyclerView.ViewHolder(view), CompoundButton.OnCheckedChangeListener {

        fun bind(barcodeModel: SelectableValue) {

            itemView.findViewById<AppCompatImageView>(ViewIds.ivIcon).visibility = View.GONE

            itemView.findViewById<AppCompatCheckBox>(ViewIds.cbBoolean).let {
                it.isClickable =! isDisable
                // The listener is detached before isChecked is set, so binding a recycled row does
                // not report a change the user never made; it is reattached afterwards.
                it.setOnCheckedChangeListener(null)
                it.isChecked = barcodeModel.isSelected
                it.setOnCheckedChangeListener(this)
            }

            itemView.findViewById<AppCompatTextView>(ViewIds.tvValue).text = barcodeModel.value
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = checkedChange.invoke(adapterPosition, isChecked)
    }
}
