package app.telnevel

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import io.reactivex.Single

/**
 * One page of CRM items in the form the single search calls: isFiltered stands for fromCache, and
 * the page comes as a Single (an empty answer is an error).
 */
fun CrmItemsProvider.fetchCrmItems(
    crmCategory: ResultType,
    size: Int,
    page: Int,
    crm: EntityType?,
    search: String?,
    isFiltered: Boolean
): Single<PagingResult<List<CrmItem>>> =
    fetchCrmItems(crmCategory, size, page, crm, search, fromCache = isFiltered).toSingle()

/** The error message form the single search presenter calls. */
fun SearchView.showErrorMessage(message: String) = showError(message)
