// Stand-in for the Kotlin Android Extensions properties of layout fragment_overdue (kotlinx.android.synthetic.main.fragment_overdue.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_overdue

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.rvTaskFilter: RecyclerView get() = requireView().findViewById(R.id.rvTaskFilter)
val Fragment.lbFilterTitle: CustomToolbar get() = requireView().findViewById(R.id.lbFilterTitle)
