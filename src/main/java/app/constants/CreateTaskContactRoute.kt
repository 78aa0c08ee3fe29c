/*
 * Singleton route that creates a CreateTaskContactFragment directly through its constructor and
 * returns it as a plain Fragment.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.crm.detail.CreateTaskContactFragment
import navigation.Screen

object CreateTaskContactRoute : Screen() {

    override fun createFragment(): Fragment = CreateTaskContactFragment()

}
