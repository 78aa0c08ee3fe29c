// Stand-in for the Kotlin Android Extensions properties of layout fragment_task_asset_info (kotlinx.android.synthetic.main.fragment_task_asset_info.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_task_asset_info

import aldalia.com.aldalia.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.ivAssetPhoto: ImageView get() = requireView().findViewById(R.id.ivAssetPhoto)
val Fragment.tvNameAsset: TextView get() = requireView().findViewById(R.id.tvNameAsset)
val Fragment.tvTypeName: TextView get() = requireView().findViewById(R.id.tvTypeName)
val Fragment.tvStatusName: TextView get() = requireView().findViewById(R.id.tvStatusName)
val Fragment.tvInventoryNumberName: TextView get() = requireView().findViewById(R.id.tvInventoryNumberName)
val Fragment.tvModelName: TextView get() = requireView().findViewById(R.id.tvModelName)
val Fragment.tvSerialNumberName: TextView get() = requireView().findViewById(R.id.tvSerialNumberName)
val Fragment.tvContractName: TextView get() = requireView().findViewById(R.id.tvContractName)
val Fragment.tvProductionName: TextView get() = requireView().findViewById(R.id.tvProductionName)
val Fragment.tvInstallationName: TextView get() = requireView().findViewById(R.id.tvInstallationName)
val Fragment.tvWarrantyEndName: TextView get() = requireView().findViewById(R.id.tvWarrantyEndName)
val Fragment.tvLocationAddress: TextView get() = requireView().findViewById(R.id.tvLocationAddress)
val Fragment.tvInternalAddress: TextView get() = requireView().findViewById(R.id.tvInternalAddress)
val Fragment.tvCompany: TextView get() = requireView().findViewById(R.id.tvCompany)
val Fragment.tvDescription: TextView get() = requireView().findViewById(R.id.tvDescription)
val Fragment.tvOwner: TextView get() = requireView().findViewById(R.id.tvOwner)
val Fragment.ivOwner: View get() = requireView().findViewById(R.id.ivOwner)
val Fragment.ivAssetInfoClose: View get() = requireView().findViewById(R.id.ivAssetInfoClose)
