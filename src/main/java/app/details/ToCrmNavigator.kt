package app.details

/** The name the backlog detail screen gives the parent that switches to the CRM tab. */
typealias ToCrmNavigator = CrmTabSelector
