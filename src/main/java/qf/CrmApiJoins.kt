package qf

import app.api.CrmApi

/*
 * The CRM dictionary lists under the names CrmRepositoryImpl calls. Each goes to the CrmApi
 * endpoint of the field CrmItemsProvider asks it for (TYPE reads getCrmItemsForCompanies, ...).
 */
internal fun CrmApi.getCrmItemsForCompanies(crm: String, size: Int, page: Int, search: String?) = getTypes(crm, size, page, search)
internal fun CrmApi.getCrmItemsForUsers(crm: String, size: Int, page: Int, search: String?) = getSpecialities(crm, size, page, search)
internal fun CrmApi.getCrmItemsForReports(crm: String, size: Int, page: Int, search: String?) = getStatuses(crm, size, page, search)
internal fun CrmApi.getCrmItemsForOrders(crm: String, size: Int, page: Int, search: String?) = getPriorities(crm, size, page, search)
internal fun CrmApi.getCrmItemsForInvoices(crm: String, size: Int, page: Int, search: String?) = getCities(crm, size, page, search)
internal fun CrmApi.getCrmItemsForQuotes(crm: String, size: Int, page: Int, search: String?) = getModels(crm, size, page, search)
internal fun CrmApi.getCrmItemsForTickets(crm: String, size: Int, page: Int, search: String?) = getSizes(crm, size, page, search)
internal fun CrmApi.getCrmItemsForTasks(crm: String, size: Int, page: Int, search: String?) = getIndustries(crm, size, page, search)
internal fun CrmApi.getCrmItemsForContacts(crm: String, size: Int, page: Int, search: String?) = getBillingInfo(crm, size, page, search)
internal fun CrmApi.getCrmItemsForEvents(crm: String, size: Int, page: Int, search: String?) = getRegions(crm, size, page, search)
internal fun CrmApi.getCrmItemsForGroups(crm: String, size: Int, page: Int, search: String?) = getSubregions(crm, size, page, search)
internal fun CrmApi.getCrmItemsForDeals(crm: String, size: Int, page: Int, search: String?) = getJobs(crm, size, page, search)
internal fun CrmApi.getCrmItemsForAssets(crm: String, size: Int, page: Int, search: String?) = getRevenue(crm, size, page, search)
internal fun CrmApi.getCrmItemsForProjects(crm: String, size: Int, page: Int, search: String?) = getGroups(crm, size, page, search)
internal fun CrmApi.getCrmItemsForLocations(crm: String, size: Int, page: Int, search: String?) = getEmployeesNumber(crm, size, page, search)
