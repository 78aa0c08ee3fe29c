/*
 * Carries one list per local table so the whole local state can be handed over as a single value.
 * The app.db.entity types are imported under alias names, and the properties are typed with those
 * aliases.
 */
package app.localdata

import app.db.entity.LocalEpic as Attachment
import app.db.entity.CurrentReportFormFieldPropertyConnection as Connection
import app.db.entity.LocalReportFormField as FieldDefinition
import app.db.entity.LocalReportForm as FormField
import app.db.entity.LocalReportFieldValue as ReportFormValue

/**
 * Every list is nullable, so a missing table and an empty one stay distinct, and readers must
 * handle both cases.
 */
class LocalDatabaseSnapshot (
    val fullLocalTask: List<TaskLocal>?,
    val forms: List<Attachment>?,
    val groups: List<FormField>?,
    val fields: List<FieldDefinition>?,
    val formFieldPropertyConnection: List<Connection>?,
    val values: List<ReportFormValue>?,
    val locations: List<Location2>?,
    val properties: List<LocalRecord>?,
    val assetsItemEntity: List<AssetItemEntity>?,
    val contactItemEntity: List<ContactItemEntity>?,
    val clientsItemEntity: List<ClientItemEntity>?,
    val contactsWithLocations: List<ContactWithLocation>?
) {
    // the names LocalTaskStore.syncFullLocalTask reads the lists under
    val tasks get() = fullLocalTask
    /**
     * Each getter returns a constructor list as it is. The same list is seen under two names, and
     * nothing is copied.
     */
    val formFields get() = groups
    val attachments get() = forms
    val connections get() = fields
    val propertyValues get() = formFieldPropertyConnection
    val reportFormValues get() = values
    /**
     * contacts, assets, clients and contactLinks simply rename their matching lists. locations and
     * properties have no second name.
     */
    val contacts get() = contactItemEntity
    val assets get() = assetsItemEntity
    val clients get() = clientsItemEntity
    val contactLinks get() = contactsWithLocations
}
