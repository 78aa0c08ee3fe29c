package app.constants

/** The root screen of the CRM container (app.ui.main MainFragment), whose children it relays: the CRM screen. */
typealias SingletonRouteVk = CrmRoute
