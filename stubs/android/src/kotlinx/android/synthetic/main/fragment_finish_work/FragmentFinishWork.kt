// Stand-in for the Kotlin Android Extensions properties of layout fragment_finish_work (kotlinx.android.synthetic.main.fragment_finish_work.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_finish_work

import aldalia.com.aldalia.R
import android.view.View
import androidx.fragment.app.Fragment

val Fragment.submit: View get() = requireView().findViewById(R.id.submit)
