/*
 * Singleton route that obtains FinishWorkFragment from its argument-free newInstance factory.
 */
package app.constants

import app.settings.FinishWorkFragment
import navigation.Screen

object FinishWorkRoute : Screen() {

    override fun createFragment(): FinishWorkFragment = FinishWorkFragment.newInstance()
}
