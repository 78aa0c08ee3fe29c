package aldalia.com.aldalia.presentation.ui.main.crm

/** The CRM entity tab the multi-choice CRM search works for, under this name. */
typealias CrmTab = app.ui.main.EntityType
