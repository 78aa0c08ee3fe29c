// Stand-in for the Kotlin Android Extensions properties of layout fragment_task_location_info (kotlinx.android.synthetic.main.fragment_task_location_info.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_task_location_info

import aldalia.com.aldalia.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.ivLocationInfoClose: View get() = requireView().findViewById(R.id.ivLocationInfoClose)
val Fragment.tvNameLocation: TextView get() = requireView().findViewById(R.id.tvNameLocation)
val Fragment.tvOwner: TextView get() = requireView().findViewById(R.id.tvOwner)
val Fragment.ivOwner: View get() = requireView().findViewById(R.id.ivOwner)
val Fragment.tvPriorityName: TextView get() = requireView().findViewById(R.id.tvPriorityName)
val Fragment.tvStatusName: TextView get() = requireView().findViewById(R.id.tvStatusName)
val Fragment.tvName: TextView get() = requireView().findViewById(R.id.tvName)
val Fragment.tvRawAddress: TextView get() = requireView().findViewById(R.id.tvRawAddress)
val Fragment.tvCompany: TextView get() = requireView().findViewById(R.id.tvCompany)
val Fragment.tvRegion: TextView get() = requireView().findViewById(R.id.tvRegion)
val Fragment.tvType: TextView get() = requireView().findViewById(R.id.tvType)
val Fragment.tvGroup: TextView get() = requireView().findViewById(R.id.tvGroup)
