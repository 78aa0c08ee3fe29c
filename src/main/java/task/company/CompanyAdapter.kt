/*
 * Paged list adapter that shows companies with a radio button and keeps at most one company
 * selected. selectCompany empties the selection map, stores the company, rebinds every row through
 * notifyDataSetChanged and then reports the company via itemClick. Each bind reads the map to set
 * the radio state, so the checked row follows the map rather than the view.
 */
package task.company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.screen.annotation.BasePagedAdapter
import kotlinx.android.synthetic.main.item_company.view.*
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel

class CompanyAdapter(private val itemClick: (CreateTaskListCompanyModel) -> Unit)
    : BasePagedAdapter<CreateTaskListCompanyModel>() {

    /**
     * Keys are matched by the model's equality; the stored position is not read in this class.
     */
    private var selectedCompanies = HashMap<CreateTaskListCompanyModel, Int>()

    fun selectCompany(companyModel: CreateTaskListCompanyModel, position: Int) {
        selectedCompanies.clear()
        selectedCompanies[companyModel] = position
        notifyDataSetChanged()
        itemClick.invoke(companyModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanyViewHolder) {
            holder.bind(items?.get(position))
        }
    }

    inner class CompanyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(model: CreateTaskListCompanyModel?) {
            // The listener is detached first so setting isChecked on a recycled row does not call
            // selectCompany during binding.
            view.radio_button.setOnCheckedChangeListener(null)
            view.radio_button.isChecked = model?.let { selectedCompanies[it] } != null
            // adapterPosition gives the current position of this holder
            view.radio_button.setOnCheckedChangeListener { _, _ -> model?.let { selectCompany(it, adapterPosition) } }
            view.setOnClickListener { view.radio_button.toggle() }
            view.company_name.text = model?.name
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompanyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_company, parent, false))
    }

    fun hasSelection(): Boolean = !selectedCompanies.isEmpty()

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
