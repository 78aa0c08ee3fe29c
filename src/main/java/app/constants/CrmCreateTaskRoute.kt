package app.constants

import app.crm.taskform.CreateTaskFragment
import navigation.FragmentRoute

/**
 * Singleton route to the crm.taskform CreateTaskFragment; a new instance per call.
 */
object CrmCreateTaskRoute : FragmentRoute() {

    override fun createFragment(): CreateTaskFragment = CreateTaskFragment()
}
