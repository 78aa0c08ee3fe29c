package app.ui.main

/** The CRM entity tab the single-item CRM search (app.telnevel) works for, under this name. */
typealias CrmTab = EntityType
