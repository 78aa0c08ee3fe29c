// Stand-in for the Kotlin Android Extensions properties of layout fragment_create_task_list (kotlinx.android.synthetic.main.fragment_create_task_list.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_create_task_list

import aldalia.com.aldalia.R
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

val Fragment.ivCompanyDelete: View get() = requireView().findViewById(R.id.ivCompanyDelete)
val Fragment.tilCompany: TextInputLayout get() = requireView().findViewById(R.id.tilCompany)
val Fragment.tvCompany: EditText get() = requireView().findViewById(R.id.tvCompany)
val Fragment.ivLocationDelete: View get() = requireView().findViewById(R.id.ivLocationDelete)
val Fragment.tilLocation: TextInputLayout get() = requireView().findViewById(R.id.tilLocation)
val Fragment.tvLocation: EditText get() = requireView().findViewById(R.id.tvLocation)
val Fragment.ivDescriptionDelete: View get() = requireView().findViewById(R.id.ivDescriptionDelete)
val Fragment.tvDescription: TextView get() = requireView().findViewById(R.id.tvDescription)
val Fragment.ivFormsDelete: View get() = requireView().findViewById(R.id.ivFormsDelete)
val Fragment.tvForms: EditText get() = requireView().findViewById(R.id.tvForms)
val Fragment.tvSelectedStartDate: TextView get() = requireView().findViewById(R.id.tvSelectedStartDate)
val Fragment.tvSelectedStartTime: TextView get() = requireView().findViewById(R.id.tvSelectedStartTime)
val Fragment.tvSelectedEndDate: TextView get() = requireView().findViewById(R.id.tvSelectedEndDate)
val Fragment.tvSelectedEndTime: TextView get() = requireView().findViewById(R.id.tvSelectedEndTime)
val Fragment.sAllDay: CompoundButton get() = requireView().findViewById(R.id.sAllDay)
val Fragment.clEndDateTime: View get() = requireView().findViewById(R.id.clEndDateTime)
val Fragment.llStartTime: View get() = requireView().findViewById(R.id.llStartTime)
val Fragment.ivTime: View get() = requireView().findViewById(R.id.ivTime)
val Fragment.btnCreate: TextView get() = requireView().findViewById(R.id.btnCreate)
val Fragment.rvAssignee: RecyclerView get() = requireView().findViewById(R.id.rvAssignee)
val Fragment.scroll: ViewGroup get() = requireView().findViewById(R.id.scroll)
val Fragment.clFakeToolbar: View get() = requireView().findViewById(R.id.clFakeToolbar)
val Fragment.clLocation: View get() = requireView().findViewById(R.id.clLocation)
val Fragment.clForms: View get() = requireView().findViewById(R.id.clForms)
val Fragment.ivAssetDelete: View get() = requireView().findViewById(R.id.ivAssetDelete)
val Fragment.vLineAsset: View get() = requireView().findViewById(R.id.vLineAsset)
val Fragment.tvAsset: EditText get() = requireView().findViewById(R.id.tvAsset)
val Fragment.clContact: View get() = requireView().findViewById(R.id.clContact)
val Fragment.clAsset: View get() = requireView().findViewById(R.id.clAsset)
val Fragment.clCompany: View get() = requireView().findViewById(R.id.clCompany)
val Fragment.clDescription: View get() = requireView().findViewById(R.id.clDescription)
val Fragment.ivContactDelete: View get() = requireView().findViewById(R.id.ivContactDelete)
val Fragment.vLineContact: View get() = requireView().findViewById(R.id.vLineContact)
val Fragment.textViewAssignToMe: View get() = requireView().findViewById(R.id.textViewAssignToMe)
val Fragment.tvContact: View get() = requireView().findViewById(R.id.tvContact)
val Fragment.clSelectedContact: View get() = requireView().findViewById(R.id.clSelectedContact)
val Fragment.tvContactName: TextView get() = requireView().findViewById(R.id.tvContactName)
val Fragment.tvContactPhone: TextView get() = requireView().findViewById(R.id.tvContactPhone)
val Fragment.tvContactEmail: TextView get() = requireView().findViewById(R.id.tvContactEmail)
val Fragment.clAllDay: View get() = requireView().findViewById(R.id.clAllDay)
val Fragment.clAssignee: View get() = requireView().findViewById(R.id.clAssignee)
val Fragment.ivClose: View get() = requireView().findViewById(R.id.ivClose)
val Fragment.tvStartDate: View get() = requireView().findViewById(R.id.tvStartDate)
val Fragment.tvEndDate: View get() = requireView().findViewById(R.id.tvEndDate)
val Fragment.tvStartTime: View get() = requireView().findViewById(R.id.tvStartTime)
val Fragment.tvEndTime: View get() = requireView().findViewById(R.id.tvEndTime)
