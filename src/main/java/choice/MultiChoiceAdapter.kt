/*
 * Shows a list of selectable values as radio-button rows and reports the position of each user tap
 * to a callback, while ignoring checks made during binding. The adapter owns the item list and a
 * disabled flag. Each view holder copies the flag when it is created and uses it to make its
 * button unclickable.
 */
package choice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.form.model.SelectableValue
import aldalia.com.aldalia.R

class MultiChoiceAdapter(private val checkedChange: (position: Int) -> Unit) : RecyclerView.Adapter<MultiChoiceAdapter.ChoiceViewHolder>() {

    private var items = arrayListOf<SelectableValue>()
    /**
     * Only onCreateViewHolder reads this, so holders that already exist keep the value they were
     * given.
     */
    private var disabled: Boolean = false

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_single_choice, parent, false)
        return ChoiceViewHolder(checkedChange, disabled, view)
    }

    override fun getItemCount() = items.size

    fun setItems(data: List<SelectableValue>) {
        // The caller's list is kept as is, not copied, and every row is bound again.
        items = data as ArrayList<SelectableValue>

        notifyDataSetChanged()
    }

    fun disable() {
        disabled = true
    }

    class ChoiceViewHolder(
        private val checkedChange: (position: Int) -> Unit,
        private val disabled: Boolean,
        view: View
    ) :
        RecyclerView.ViewHolder(view), CompoundButton.OnCheckedChangeListener {

        // Set while binding so that programmatic check changes are not reported
        private var updating = false

        /**
         * The listener is registered once per holder, so it stays in place when the holder is
         * rebound to other items.
         */
        init {
            view.findViewById<AppCompatRadioButton>(R.id.choiceRadioButton).setOnCheckedChangeListener(this)
        }

        fun bind(barcodeModel: SelectableValue) {
            updating = true

            // The button is looked up on every bind. Setting isChecked here fires
            // onCheckedChanged, and the updating flag stops that from being reported.
            itemView.findViewById<AppCompatRadioButton>(R.id.choiceRadioButton).isClickable = !disabled
            itemView.findViewById<AppCompatRadioButton>(R.id.choiceRadioButton).isChecked = barcodeModel.isSelected
            itemView.findViewById<AppCompatTextView>(R.id.choiceTextView).text = barcodeModel.value

            updating = false
        }

        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            if (!updating) checkedChange.invoke(bindingAdapterPosition)
        }

    }
}
