package di

import app.forgotpassword2.ForgotPasswordFragment

/**
 * Injection entry point for ForgotPasswordFragment.
 */
interface ForgotPasswordInjector {
    fun inject(fragment: ForgotPasswordFragment)
}
