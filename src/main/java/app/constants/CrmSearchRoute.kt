/*
 * Opens the crm search package's SearchFragment scoped to one EntityType, passed in through its
 * factory.
 */
package app.constants

import app.crm.search.SearchFragment
import app.ui.main.EntityType
import navigation.Screen

class CrmSearchRoute(
    private val crmTabScreen: EntityType,
) : Screen() {

    override fun createFragment(): SearchFragment = SearchFragment.newInstance(crmTabScreen)
}
