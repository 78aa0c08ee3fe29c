// Stand-in for the Kotlin Android Extensions properties of layout dialog_fragment_multi_choice (kotlinx.android.synthetic.main.dialog_fragment_multi_choice.*), not available under Maven: each looks its view up by R.id. The layout is shared with multichoice.MultiChoiceFragment, whose ids it carries: save is tvConfirm, cancel tvCancel, the list rvMultiChoice, the caption tvTitle.
package kotlinx.android.synthetic.main.dialog_fragment_multi_choice

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.saveButton: View get() = requireView().findViewById(R.id.tvConfirm)
val Fragment.cancelButton: View get() = requireView().findViewById(R.id.tvCancel)
val Fragment.itemListRecyclerView: RecyclerView get() = requireView().findViewById(R.id.rvMultiChoice)
val Fragment.noEntriesView: TextView get() = requireView().findViewById(R.id.tvTitle)
