// Stand-in for the Kotlin Android Extensions properties of layout fragment_edit_location (kotlinx.android.synthetic.main.fragment_edit_location.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_edit_location

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmSelectorView
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

val Fragment.radiusId: EditText get() = requireView().findViewById(R.id.radiusId)
val Fragment.radiusLayout: TextInputLayout get() = requireView().findViewById(R.id.radiusLayout)
val Fragment.locationLayout: TextInputLayout get() = requireView().findViewById(R.id.locationLayout)
val Fragment.layoutName: TextInputLayout get() = requireView().findViewById(R.id.layoutName)
val Fragment.client: CrmSelectorView get() = requireView().findViewById(R.id.client)
val Fragment.viewRegionLocation: CrmSelectorView get() = requireView().findViewById(R.id.viewRegionLocation)
val Fragment.viewGroupLocation: CrmSelectorView get() = requireView().findViewById(R.id.viewGroupLocation)
val Fragment.viewStatusLocation: CrmSelectorView get() = requireView().findViewById(R.id.viewStatusLocation)
val Fragment.viewPriorityLocation: CrmSelectorView get() = requireView().findViewById(R.id.viewPriorityLocation)
val Fragment.viewTypeLocation: CrmSelectorView get() = requireView().findViewById(R.id.viewTypeLocation)
val Fragment.imageViewDropOwnersEditLocation: View get() = requireView().findViewById(R.id.imageViewDropOwnersEditLocation)
val Fragment.recyclerViewOwnersEditLocation: RecyclerView get() = requireView().findViewById(R.id.recyclerViewOwnersEditLocation)
val Fragment.radiusName: EditText get() = requireView().findViewById(R.id.radiusName)
val Fragment.locationInfoView: EditText get() = requireView().findViewById(R.id.locationInfoView)
val Fragment.clientGroupLocation: View get() = requireView().findViewById(R.id.clientGroupLocation)
val Fragment.imageView11: View get() = requireView().findViewById(R.id.imageView11)
val Fragment.textFieldOwnersEditLocation: View get() = requireView().findViewById(R.id.textFieldOwnersEditLocation)
val Fragment.customToolbar: CustomToolbar get() = requireView().findViewById(R.id.customToolbar)
