/*
 * Singleton route that constructs a new TaskDescriptionFragment each time.
 */
package app.constants

import app.task.description.TaskDescriptionFragment
import navigation.Screen

object TaskDescriptionRoute : Screen() {

    override fun createFragment(): TaskDescriptionFragment = TaskDescriptionFragment()
}
