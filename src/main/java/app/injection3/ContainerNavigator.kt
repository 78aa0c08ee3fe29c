package app.injection3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import aldalia.com.aldalia.R

/**
 * Navigator bound to R.id.main_container in the given fragment manager.
 */
class ContainerNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager) : zd.b_2(activity, fragmentManager, R.id.main_container) {

    // Lets the fragment manager reorder operations within each navigation transaction.
    override fun t(
            command: ae.c_2,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction) {
        fragmentTransaction.let {
            it.setReorderingAllowed(true)
        }
    }
}
