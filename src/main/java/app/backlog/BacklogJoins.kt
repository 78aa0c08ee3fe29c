package app.backlog

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.crm2.CrmTaskFilter

/** The request under the argument name the company's presenter passes: the company is the client. */
internal fun CrmTaskFilter(crmItem: CrmItem) = CrmTaskFilter(client = crmItem)
