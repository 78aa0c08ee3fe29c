package app.constants

import androidx.fragment.app.Fragment
import navigation.Screen

/*
 * The screens the create-task list opens, under the names its presenter sends: the asset, company,
 * contact and description pickers have their routes; the location, form and assignee pickers get
 * theirs here.
 */

typealias JmRoute = CreateWelbeRenRoute
typealias KmRoute = CreateTaskCompanyRoute
typealias MmRoute = CreateTaskContactRoute
typealias NmRoute = TaskDescriptionRoute

/** The create-task location picker. */
object LmRoute : Screen() {
    override fun createFragment(): Fragment = location.LocationFragment()
}

/** The create-task form (template) picker. */
object PmRoute : Screen() {
    override fun createFragment(): Fragment = app.crm.taskform.CreateTaskFragment()
}

/** The create-task assignee picker. */
object EditAssetPresenter : Screen() {
    override fun createFragment(): Fragment = app.ui.assignee.AssigneeFragment()
}
