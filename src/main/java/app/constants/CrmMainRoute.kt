/*
 * Opens the crm3 package's MainFragment with a tab name, which differs from MainTabRoute's
 * MainFragment.
 */
package app.constants

import androidx.fragment.app.Fragment
import crm3.MainFragment
import navigation.Screen

class CrmMainRoute(
    private val tabName: String,
) : Screen() {

    override fun createFragment(): Fragment = MainFragment.newInstance(tabName)
}
