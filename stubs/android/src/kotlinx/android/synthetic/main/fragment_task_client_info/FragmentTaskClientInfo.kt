// Stand-in for the Kotlin Android Extensions properties of layout fragment_task_client_info (kotlinx.android.synthetic.main.fragment_task_client_info.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_task_client_info

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.tvNameClient: TextView get() = requireView().findViewById(R.id.tvNameClient)
val Fragment.tvTypeName: TextView get() = requireView().findViewById(R.id.tvTypeName)
val Fragment.tvStatusName: TextView get() = requireView().findViewById(R.id.tvStatusName)
val Fragment.tvSizeName: TextView get() = requireView().findViewById(R.id.tvSizeName)
val Fragment.tvMainLocationAddress: TextView get() = requireView().findViewById(R.id.tvMainLocationAddress)
val Fragment.tvPhone: TextView get() = requireView().findViewById(R.id.tvPhone)
val Fragment.tvEmail: TextView get() = requireView().findViewById(R.id.tvEmail)
val Fragment.tvPriorityName: TextView get() = requireView().findViewById(R.id.tvPriorityName)
val Fragment.tvRegion: TextView get() = requireView().findViewById(R.id.tvRegion)
val Fragment.tvSubregion: TextView get() = requireView().findViewById(R.id.tvSubregion)
val Fragment.tvIndustry: TextView get() = requireView().findViewById(R.id.tvIndustry)
val Fragment.tvContact: TextView get() = requireView().findViewById(R.id.tvContact)
val Fragment.tvAnnualRevenue: TextView get() = requireView().findViewById(R.id.tvAnnualRevenue)
val Fragment.tvNumberOfEmployees: TextView get() = requireView().findViewById(R.id.tvNumberOfEmployees)
val Fragment.tvCity: TextView get() = requireView().findViewById(R.id.tvCity)
val Fragment.tvDescription: TextView get() = requireView().findViewById(R.id.tvDescription)
val Fragment.tvOwner: TextView get() = requireView().findViewById(R.id.tvOwner)
val Fragment.ivOwner: View get() = requireView().findViewById(R.id.ivOwner)
val Fragment.ivClientInfoClose: View get() = requireView().findViewById(R.id.ivClientInfoClose)
