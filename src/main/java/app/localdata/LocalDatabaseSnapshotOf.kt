package app.localdata

import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalEpic
import app.db.entity.LocalReportForm
import app.db.entity.LocalReportFormField
import app.form.model.ReportFormValue

/** The form SyncResponseMapper builds the snapshot in, under the names LocalTaskStore reads. */
fun LocalDatabaseSnapshot(
    tasks: List<TaskLocal>?,
    forms: List<LocalEpic>?,
    formGroups: List<LocalReportForm>?,
    formFields: List<LocalReportFormField>?,
    manyToMany: List<CurrentReportFormFieldPropertyConnection>?,
    values: List<ReportFormValue>?,
    locations: List<Location2>?,
    properties: List<LocalRecord>?,
    assets: List<AssetItemEntity>?,
    contacts: List<ContactItemEntity>?,
    clients: List<ClientItemEntity>?,
    contactLocations: List<ContactWithLocation>?
) = LocalDatabaseSnapshot(fullLocalTask = tasks, forms = forms, groups = formGroups, fields = formFields,
    formFieldPropertyConnection = manyToMany, values = values?.map { it.toLocal() }, locations = locations, properties = properties,
    assetsItemEntity = assets, contactItemEntity = contacts, clientsItemEntity = clients, contactsWithLocations = contactLocations)
