package crm3

/** The flow container CrmMainRoute opens under this name: the ui.main one, as MainTabRoute opens app.main2's. */
typealias MainFragment = ui.main.MainFragment
