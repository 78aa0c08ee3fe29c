package taskcreate

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

/** The name the CRM info interactors give the create-task preset (company, location, asset, contact). */
typealias CreateTaskPreset = app.taskdetail2.CrmSelection

/** The contact card builds its preset with the contact under the name contact (CrmSelection's contactModel). */
fun CreateTaskPreset(
    clientModel: CreateTaskListCompanyModel?,
    locationModel: CreateTaskListLocationModel?,
    contact: CreateTaskListContactModel?
) = CreateTaskPreset(clientModel, locationModel, contactModel = contact)
