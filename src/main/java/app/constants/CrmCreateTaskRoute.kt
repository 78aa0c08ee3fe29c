/*
 * Singleton route to the crm package's CreateTaskFragment, not the app.task.ui class of the same
 * name.
 */
package app.constants

import app.crm.taskform.CreateTaskFragment
import navigation.Screen

object CrmCreateTaskRoute : Screen() {

    override fun createFragment(): CreateTaskFragment = CreateTaskFragment()
}
