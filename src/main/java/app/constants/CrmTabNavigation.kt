package app.constants

import app.telnevel.SearchFragment
import app.ui.main.EntityType
import app.ui.main.ResultType
import navigation.Screen

/**
 * Route the single-choice CRM picker (crm.CrmFragment) sends for its add button: the single-choice
 * search of one category, which returns its item under "SEARCH_LISTENER_KEY".
 */
class CrmTabNavigation(
    private val crmCategory: ResultType,
    private val crmTabScreen: EntityType,
) : Screen() {

    override fun createFragment(): SearchFragment = SearchFragment.newInstance(crmCategory, crmTabScreen)
}
