package app.ui.main

/** The CRM tab (entity type) the multi-choice CRM picker's presenter filters by, under this name. */
typealias CrmTabScreen = EntityType
