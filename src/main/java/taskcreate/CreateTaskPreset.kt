package taskcreate

/** The name the CRM info interactors give the create-task preset (company, location, asset, contact). */
typealias CreateTaskPreset = app.taskdetail2.CrmSelection
