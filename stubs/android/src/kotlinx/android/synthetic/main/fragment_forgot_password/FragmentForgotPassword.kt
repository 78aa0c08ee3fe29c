// Stand-in for the Kotlin Android Extensions properties of layout fragment_forgot_password (kotlinx.android.synthetic.main.fragment_forgot_password.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_forgot_password

import aldalia.com.aldalia.R
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

val Fragment.send: View get() = requireView().findViewById(R.id.send)
val Fragment.back: View get() = requireView().findViewById(R.id.back)
val Fragment.email: EditText get() = requireView().findViewById(R.id.email)
val Fragment.inputLoginEmailValidation: TextInputLayout get() = requireView().findViewById(R.id.inputLoginEmailValidation)
