package app.constants

/**
 * The name the CRM lists' "search" buttons send the CRM search route under.
 */
typealias CrmTabPlRoute = CrmSearchRoute
