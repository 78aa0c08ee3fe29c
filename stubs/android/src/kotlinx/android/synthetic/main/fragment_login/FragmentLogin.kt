// Stand-in for the Kotlin Android Extensions properties of layout fragment_login (kotlinx.android.synthetic.main.fragment_login.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_login

import aldalia.com.aldalia.R
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

val Fragment.inputLoginEmailValidation: TextInputLayout get() = requireView().findViewById(R.id.inputLoginEmailValidation)
val Fragment.textInputLayoutPasswordValidation: TextInputLayout get() = requireView().findViewById(R.id.textInputLayoutPasswordValidation)
val Fragment.buttonLogin: View get() = requireView().findViewById(R.id.buttonLogin)
val Fragment.inputLoginEmail: EditText get() = requireView().findViewById(R.id.inputLoginEmail)
val Fragment.inputLoginPassword: EditText get() = requireView().findViewById(R.id.inputLoginPassword)
val Fragment.textViewNextScreen: View get() = requireView().findViewById(R.id.textViewNextScreen)
val Fragment.imageViewBack: View get() = requireView().findViewById(R.id.imageViewBack)
