package app.constants

import app.crm.list2.CrmSearchFragment
import app.ui.main.EntityType
import app.ui.main.ResultType
import navigation.Screen

/**
 * Route the multi-choice CRM picker (app.crm.list.CrmFragment) sends for its add button: the
 * multi-choice search of one category with the picker's filters, which returns its items under
 * "SEARCH_LISTENER_KEY".
 */
class CrmSelectionScreen(
    private val category: ResultType,
    private val screen: EntityType?,
    private val client: List<Int>?,
    private val locations: List<Int>?,
    private val contact: List<Int>?,
    private val assets: List<Int>?,
    private val fromCache: Boolean?,
) : Screen() {

    override fun createFragment(): CrmSearchFragment =
        CrmSearchFragment.newInstance(category, screen, locations, client, contact, assets, fromCache)
}
