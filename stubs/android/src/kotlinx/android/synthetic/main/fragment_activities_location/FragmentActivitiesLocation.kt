// Stand-in for the Kotlin Android Extensions properties of layout fragment_activities_location (kotlinx.android.synthetic.main.fragment_activities_location.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_activities_location

import aldalia.com.aldalia.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
