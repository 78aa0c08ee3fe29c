package app.localdata

import app.form.entity.Attachment
import app.form.entity.Connection
import app.form.entity.FieldDefinition
import app.form.entity.FormField
import app.form.model.ReportFormValue

/**
 * Every list is nullable, so a missing table is kept distinct from an empty one; readers must
 * handle both.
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
)
