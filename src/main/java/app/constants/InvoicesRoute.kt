/*
 * Singleton route that constructs a new InvoicesFragment on each call.
 */
package app.constants

import app.progressscreen.InvoicesFragment
import navigation.Screen

object InvoicesRoute : Screen() {

    override fun createFragment(): InvoicesFragment = InvoicesFragment()
}
