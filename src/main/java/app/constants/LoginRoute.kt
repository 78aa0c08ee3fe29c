package app.constants

import androidx.fragment.app.Fragment
import app.login.di.LoginFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new LoginFragment.
 */
object LoginRoute : FragmentRoute() {

    override fun createFragment(): Fragment = LoginFragment()
}
