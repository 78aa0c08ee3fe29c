package app.backlog

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.crm2.CrmTaskFilter
import app.injection3.RouterProvider

/** The parent's router under the call form the company's activity list uses. */
internal fun RouterProvider.getRouter() = router

/** The request under the argument name the company's presenter passes: the company is the client. */
internal fun CrmTaskFilter(crmItem: CrmItem) = CrmTaskFilter(client = crmItem)
