// Stand-in for the Kotlin Android Extensions properties of layout fragment_edit_contact (kotlinx.android.synthetic.main.fragment_edit_contact.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_edit_contact

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmMultiSelectorView
import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmSelectorView
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

val Fragment.backImageView: View get() = requireView().findViewById(R.id.backImageView)
val Fragment.doneImageView: View get() = requireView().findViewById(R.id.doneImageView)
val Fragment.nameEditText: EditText get() = requireView().findViewById(R.id.nameEditText)
val Fragment.emailEditText: EditText get() = requireView().findViewById(R.id.emailEditText)
val Fragment.phoneNumberEditText: EditText get() = requireView().findViewById(R.id.phoneNumberEditText)
val Fragment.descriptionEditText: EditText get() = requireView().findViewById(R.id.descriptionEditText)
val Fragment.nameInputLayout: TextInputLayout get() = requireView().findViewById(R.id.nameInputLayout)
val Fragment.emailInputLayout: TextInputLayout get() = requireView().findViewById(R.id.emailInputLayout)
val Fragment.phoneNumberInputLayout: TextInputLayout get() = requireView().findViewById(R.id.phoneNumberInputLayout)
val Fragment.descriptionInputLayout: TextInputLayout get() = requireView().findViewById(R.id.descriptionInputLayout)
val Fragment.viewJobContact: CrmSelectorView get() = requireView().findViewById(R.id.viewJobContact)
val Fragment.viewSpecialityContact: CrmSelectorView get() = requireView().findViewById(R.id.viewSpecialityContact)
val Fragment.viewStatusContact: CrmSelectorView get() = requireView().findViewById(R.id.viewStatusContact)
val Fragment.viewTypeContact: CrmSelectorView get() = requireView().findViewById(R.id.viewTypeContact)
val Fragment.viewPriorityContact: CrmSelectorView get() = requireView().findViewById(R.id.viewPriorityContact)
val Fragment.imageViewDropOwnerEditContact: View get() = requireView().findViewById(R.id.imageViewDropOwnerEditContact)
val Fragment.recyclerViewOwnersEditContact: RecyclerView get() = requireView().findViewById(R.id.recyclerViewOwnersEditContact)
val Fragment.imageView12: View get() = requireView().findViewById(R.id.imageView12)
val Fragment.textFieldOwnersEditContact: View get() = requireView().findViewById(R.id.textFieldOwnersEditContact)
val Fragment.clientSelectorView: CrmMultiSelectorView get() = requireView().findViewById(R.id.clientSelectorView)
val Fragment.locationView: CrmMultiSelectorView get() = requireView().findViewById(R.id.locationView)
