/*
 * Singleton route whose fragment is a new, argument-free TimeSheetFragment.
 */
package app.constants

import app.taskscreen.TimeSheetFragment
import navigation.Screen

object DefaultRoute : Screen() {

    override fun createFragment(): TimeSheetFragment = TimeSheetFragment()
}
