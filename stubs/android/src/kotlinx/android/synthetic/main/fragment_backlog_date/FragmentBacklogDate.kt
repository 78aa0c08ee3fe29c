// Stand-in for the Kotlin Android Extensions properties of layout fragment_backlog_date (kotlinx.android.synthetic.main.fragment_backlog_date.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_backlog_date

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.textViewPlannedStart: TextView get() = requireView().findViewById(R.id.textViewPlannedStart)
val Fragment.textViewPlannedEnd: TextView get() = requireView().findViewById(R.id.textViewPlannedEnd)
val Fragment.textVieActualDate: View get() = requireView().findViewById(R.id.textVieActualDate)
val Fragment.imageViewActualDate: View get() = requireView().findViewById(R.id.imageViewActualDate)
val Fragment.textViewStartBacklog: View get() = requireView().findViewById(R.id.textViewStartBacklog)
val Fragment.textViewEndBacklog: View get() = requireView().findViewById(R.id.textViewEndBacklog)
val Fragment.textViewActualStartBacklog: TextView get() = requireView().findViewById(R.id.textViewActualStartBacklog)
val Fragment.textViewActualEndBacklog: TextView get() = requireView().findViewById(R.id.textViewActualEndBacklog)
