// Stand-in for the Kotlin Android Extensions properties of layout fragment_create_task_contact (kotlinx.android.synthetic.main.fragment_create_task_contact.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_create_task_contact

import aldalia.com.aldalia.R
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.vRecyclerView: RecyclerView get() = requireView().findViewById(R.id.vRecyclerView)
val Fragment.groupNoResultSearch: View get() = requireView().findViewById(R.id.groupNoResultSearch)
val Fragment.vToolbar: View? get() = view?.findViewById(R.id.vToolbar)
