/*
 * A single-method callback that receives a LoginFragment through accept.
 */
package callbacks

import app.login.di.LoginFragment

interface Callback {
    fun accept(loginFragment: LoginFragment)
}
