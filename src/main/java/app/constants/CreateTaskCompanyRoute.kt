/*
 * Singleton route that builds a new CreateTaskCompanyFragment with no arguments.
 */
package app.constants

import task.company.CreateTaskCompanyFragment
import navigation.Screen

object CreateTaskCompanyRoute : Screen() {

    override fun createFragment(): CreateTaskCompanyFragment = CreateTaskCompanyFragment()
}
