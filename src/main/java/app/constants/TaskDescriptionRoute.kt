package app.constants

import app.task.description.TaskDescriptionFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new TaskDescriptionFragment.
 */
object TaskDescriptionRoute : FragmentRoute() {

    override fun createFragment(): TaskDescriptionFragment = TaskDescriptionFragment()
}
