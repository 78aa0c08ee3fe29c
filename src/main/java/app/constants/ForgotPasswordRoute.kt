/*
 * Singleton route that builds ForgotPasswordFragment directly and returns it typed as Fragment.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.forgotpassword2.ForgotPasswordFragment
import navigation.Screen

object ForgotPasswordRoute : Screen() {

    override fun createFragment(): Fragment = ForgotPasswordFragment()
}
