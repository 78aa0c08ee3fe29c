/*
 * Opens CrmDetailFragment for one CRM item. It passes the DetailSection first and the CrmItem
 * second, the same order its constructor takes them.
 */
package app.constants

import app.taskdetail2.CrmDetailFragment
import app.taskdetail2.DetailSection
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import navigation.Screen

class CrmDetailRoute(
    private val detailSection: DetailSection,
    private val crmItem: CrmItem,
) : Screen() {

    override fun createFragment(): CrmDetailFragment = CrmDetailFragment.newInstance(detailSection, crmItem)
}
