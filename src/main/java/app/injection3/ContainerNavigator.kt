/*
 * A ScreenNavigator bound to main_container. On each fragment change, its only step is to allow
 * reordering in the given transaction.
 */
package app.injection3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import aldalia.com.aldalia.R
import commands.Command
import navigation.ScreenNavigator

class ContainerNavigator(
        activity: FragmentActivity,
        fragmentManager: FragmentManager) : ScreenNavigator(activity, fragmentManager, R.id.main_container) {

    // Lets the fragment manager reorder operations within each navigation transaction.
    override fun onFragmentChange(
            command: Command,
            currentFragment: Fragment?,
            nextFragment: Fragment?,
            fragmentTransaction: FragmentTransaction) {
        // With reordering allowed, the FragmentManager may collapse redundant operations in one
        // transaction, for example an add followed by a remove of the same fragment.
        fragmentTransaction.let {
            it.setReorderingAllowed(true)
        }
    }
}
