package app.constants

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm.CrmFragment
import navigation.Screen

/**
 * Route to the single-choice CRM picker (crm.CrmFragment) of one category, with the item already
 * chosen; the id lists go to the picker's search as they are.
 */
class CrmItemPickerScreen(
    private val crmCategory: ResultType,
    private val title: String,
    private val crmItem: CrmItem?,
    private val crmTabScreen: EntityType,
    private val locations: List<Int>? = null,
    private val client: List<Int>? = null,
    private val contact: List<Int>? = null,
    private val asset: List<Int>? = null,
) : Screen() {

    override fun createFragment(): CrmFragment =
        CrmFragment.newInstance(crmCategory, title, crmItem, crmTabScreen, locations, client, contact, asset)
}
