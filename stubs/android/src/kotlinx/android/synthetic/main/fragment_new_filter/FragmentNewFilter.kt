// Stand-in for the Kotlin Android Extensions properties of layout fragment_new_filter (kotlinx.android.synthetic.main.fragment_new_filter.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_new_filter

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

val Fragment.closeFilterIcon: View get() = requireView().findViewById(R.id.closeFilterIcon)
val Fragment.filterClearTextview: View get() = requireView().findViewById(R.id.filterClearTextview)
val Fragment.filterRefreshEditText: View get() = requireView().findViewById(R.id.filterRefreshEditText)
val Fragment.filterSearchImage: View get() = requireView().findViewById(R.id.filterSearchImage)
val Fragment.inputLayoutOverdue: TextInputLayout get() = requireView().findViewById(R.id.inputLayoutOverdue)
val Fragment.startDateTextView: TextView get() = requireView().findViewById(R.id.startDateTextView)
val Fragment.endDateTextView: TextView get() = requireView().findViewById(R.id.endDateTextView)
val Fragment.dateChipGroup: ChipGroup get() = requireView().findViewById(R.id.dateChipGroup)
val Fragment.statuses: RecyclerView get() = requireView().findViewById(R.id.statuses)
val Fragment.assignees: RecyclerView get() = requireView().findViewById(R.id.assignees)
val Fragment.uninteractedOverdueEditText: TextView get() = requireView().findViewById(R.id.uninteractedOverdueEditText)
val Fragment.dateFilterLabelTextView: TextView get() = requireView().findViewById(R.id.dateFilterLabelTextView)
val Fragment.layoutEndDateFilters: View get() = requireView().findViewById(R.id.layoutEndDateFilters)
val Fragment.explanationTextView: TextView get() = requireView().findViewById(R.id.explanationTextView)
val Fragment.linerLayoutAssigned: View get() = requireView().findViewById(R.id.linerLayoutAssigned)
val Fragment.viewAssignedDivider: View get() = requireView().findViewById(R.id.viewAssignedDivider)
val Fragment.clients: aldalia.com.aldalia.presentation.ui.view.crmselector.CrmMultiSelectorView get() = requireView().findViewById(R.id.clients)
val Fragment.locations: aldalia.com.aldalia.presentation.ui.view.crmselector.CrmMultiSelectorView get() = requireView().findViewById(R.id.locations)
val Fragment.assets: aldalia.com.aldalia.presentation.ui.view.crmselector.CrmMultiSelectorView get() = requireView().findViewById(R.id.assets)
val Fragment.contacts: aldalia.com.aldalia.presentation.ui.view.crmselector.CrmMultiSelectorView get() = requireView().findViewById(R.id.contacts)
