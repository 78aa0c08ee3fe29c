package main

/** The CRM entity tab (company, location, asset, contact) that the single-choice picker works for. */
typealias CrmTab = app.ui.main.EntityType
