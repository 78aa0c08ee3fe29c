/*
 * Opens the main2 package's MainFragment for a tab name, which differs from CrmMainRoute's
 * MainFragment.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.main2.MainFragment
import navigation.Screen

class MainTabRoute(
    private val tabName: String,
) : Screen() {

    override fun createFragment(): Fragment = MainFragment.newInstance(tabName)
}
