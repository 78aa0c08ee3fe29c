// Stand-in for the Kotlin Android Extensions properties of layout fragment_create_task_company (kotlinx.android.synthetic.main.fragment_create_task_company.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_create_task_company

import aldalia.com.aldalia.R
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.companies_list: RecyclerView get() = requireView().findViewById(R.id.companies_list)
val Fragment.groupNoResultSearch: View get() = requireView().findViewById(R.id.groupNoResultSearch)
val Fragment.toolbar_main: View? get() = view?.findViewById(R.id.toolbar_main)
