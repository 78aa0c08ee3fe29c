package app.constants

import app.task.ui.CreateTaskFragment
import navigation.Screen

/**
 * Singleton route to an empty CreateTaskFragment, for creating a new task.
 */
object RemarkView : Screen() {

    override fun createFragment(): CreateTaskFragment = CreateTaskFragment.newInstance()
}
