// Stand-in for the Kotlin Android Extensions properties of layout fragment_epic_list (kotlinx.android.synthetic.main.fragment_epic_list.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_epic_list

import aldalia.com.aldalia.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
