package app.forgotpassword

import app.forgotpassword2.ForgotPasswordFragment
import dagger.Subcomponent

/**
 * The forgot password feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
@Subcomponent(modules = [ForgotPasswordModule::class])
interface ForgotPasswordComponent {
    fun inject(fragment: ForgotPasswordFragment)
}

/**
 * The bindings the forgot password feature adds to the graph: the tree's di.ForgotPasswordModule,
 * under the name AppComponent's factory reaches it by.
 */
typealias ForgotPasswordModule = di.ForgotPasswordModule
