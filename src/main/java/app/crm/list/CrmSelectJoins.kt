package app.crm.list

import app.command.CommandSender
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import navigation.Screen

/* The called forms CrmSelectPresenter uses for the router and the item provider. */

fun CommandSender.back() = sendReset()

fun CommandSender.openCrmSelect(screen: Screen) = sendProperty(screen)

fun CrmItemsProvider.fetchCrmItems(
    crmCategory: ResultType,
    limit: Int,
    page: Int,
    filterCategory: EntityType?,
    locations: List<Int>?,
    client: List<Int>?,
    contact: List<Int>?,
    asset: List<Int>?,
    fromCache: Boolean,
) = fetchCrmItems(crmCategory, limit, page, filterCategory, null, locations, client, contact, asset, fromCache)

/** The paging total the list's scroll listener reads in property form. */
val CrmSelectPresenter.totalCount: Int get() = getTotalCount()
