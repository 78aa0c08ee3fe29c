package app.constants

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.crm.list.CrmFragment
import app.ui.main.EntityType
import app.ui.main.ResultType
import navigation.Screen

/**
 * Route to the multi-choice CRM picker (app.crm.list.CrmFragment) of one category, with the items
 * already chosen; the id lists and fromCache go to the picker's search as they are.
 */
class TelneVelPickerScreen(
    private val crmTabScreen: EntityType?,
    private val crmCategory: ResultType,
    private val list: List<CrmItem>?,
    private val title: String,
    private val locations: List<Int>? = null,
    private val client: List<Int>? = null,
    private val contact: List<Int>? = null,
    private val asset: List<Int>? = null,
    private val fromCache: Boolean? = null,
) : Screen() {

    override fun createFragment(): CrmFragment = CrmFragment.newInstance(
        crmCategory, title, list?.let { ArrayList(it) }, crmTabScreen, locations, client, contact, asset, fromCache
    )
}
