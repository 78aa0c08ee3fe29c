// Stand-in for the Kotlin Android Extensions properties of layout fragment_crm_common (kotlinx.android.synthetic.main.fragment_crm_common.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_crm_common

import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.CustomToolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

// The layout is shared with crm.CrmFragment, which looks the same two views up as R.id.recyclerView and R.id.toolbar.
val Fragment.recyclerViewCrm: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.toolbarCrm: CustomToolbar get() = requireView().findViewById(R.id.toolbar)
