/*
 * Singleton route that builds LoginFragment directly and returns it typed as Fragment.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.login.di.LoginFragment
import navigation.Screen

object LoginRoute : Screen() {

    override fun createFragment(): Fragment = LoginFragment()
}
