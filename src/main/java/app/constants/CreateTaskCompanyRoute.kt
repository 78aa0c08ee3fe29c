package app.constants

import task.company.CreateTaskCompanyFragment
import navigation.FragmentRoute

/**
 * Singleton route; each call builds a new CreateTaskCompanyFragment.
 */
object CreateTaskCompanyRoute : FragmentRoute() {

    override fun createFragment(): CreateTaskCompanyFragment = CreateTaskCompanyFragment()
}
