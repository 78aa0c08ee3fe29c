package app.constants

import androidx.fragment.app.Fragment
import app.forgotpassword2.ForgotPasswordFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new ForgotPasswordFragment.
 */
object ForgotPasswordRoute : FragmentRoute() {

    override fun createFragment(): Fragment = ForgotPasswordFragment()
}
