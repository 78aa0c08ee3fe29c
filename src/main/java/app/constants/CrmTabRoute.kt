/*
 * Opens CrmFiltersFragment for an EntityType through its create factory rather than a newInstance
 * method.
 */
package app.constants

import app.crm.filter.CrmFiltersFragment
import app.ui.main.EntityType
import navigation.Screen

class CrmTabRoute(
    private val crmTabScreen: EntityType,
) : Screen() {

    override fun createFragment(): CrmFiltersFragment = CrmFiltersFragment.create(crmTabScreen)
}
