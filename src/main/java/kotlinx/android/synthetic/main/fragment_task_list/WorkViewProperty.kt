// Stand-in for the Kotlin Android Extensions property workView of layout fragment_task_list; kept
// beside the app's sources (not in stubs/) because WorkView is one of them.
package kotlinx.android.synthetic.main.fragment_task_list

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.presenter.main.main.WorkView
import androidx.fragment.app.Fragment

val Fragment.workView: WorkView get() = requireView().findViewById(R.id.workView)
