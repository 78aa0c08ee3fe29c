// Stand-in for the Kotlin Android Extensions properties of layout fragment_account_update (kotlinx.android.synthetic.main.fragment_account_update.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_account_update

import aldalia.com.aldalia.R
import android.view.View
import androidx.fragment.app.Fragment

val Fragment.updateButton: View get() = requireView().findViewById(R.id.updateButton)
