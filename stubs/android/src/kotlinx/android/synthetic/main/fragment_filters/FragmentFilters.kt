// Stand-in for the Kotlin Android Extensions properties of layout fragment_filters (kotlinx.android.synthetic.main.fragment_filters.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_filters

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup

val Fragment.clearButton: View get() = requireView().findViewById(R.id.clearButton)
val Fragment.applyButton: View get() = requireView().findViewById(R.id.applyButton)
val Fragment.startDateButton: TextView get() = requireView().findViewById(R.id.startDateButton)
val Fragment.endDateButton: TextView get() = requireView().findViewById(R.id.endDateButton)
val Fragment.periodTypeGroup: ChipGroup get() = requireView().findViewById(R.id.periodTypeGroup)
val Fragment.statusRecyclerView: RecyclerView get() = requireView().findViewById(R.id.statusRecyclerView)
val Fragment.taskStateRecyclerView: RecyclerView get() = requireView().findViewById(R.id.taskStateRecyclerView)
val Fragment.explanationTextView: TextView get() = requireView().findViewById(R.id.explanationTextView)
val Fragment.endDateLabel: TextView get() = requireView().findViewById(R.id.endDateLabel)
val Fragment.layoutEndDateFilters: View get() = requireView().findViewById(R.id.layoutEndDateFilters)
