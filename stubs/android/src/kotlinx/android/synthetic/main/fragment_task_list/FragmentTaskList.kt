// Stand-in for the Kotlin Android Extensions properties of layout fragment_task_list (kotlinx.android.synthetic.main.fragment_task_list.*), not available under Maven: each looks its view up by R.id.
package kotlinx.android.synthetic.main.fragment_task_list

import aldalia.com.aldalia.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

val Fragment.layoutOffline: View? get() = view?.findViewById(R.id.layoutOffline)
val Fragment.bCreateTask: TextView get() = requireView().findViewById(R.id.bCreateTask)
val Fragment.textViewCountTask: TextView get() = requireView().findViewById(R.id.textViewCountTask)
val Fragment.imageViewFilter: ImageView get() = requireView().findViewById(R.id.imageViewFilter)
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.imageViewAction: View get() = requireView().findViewById(R.id.imageViewAction)
val Fragment.textViewNetworkSettings: View get() = requireView().findViewById(R.id.textViewNetworkSettings)
