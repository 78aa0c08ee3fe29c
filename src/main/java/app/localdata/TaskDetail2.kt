/*
 * Room result holder that loads one task row with its related rows, each list filled by matching a
 * task column against a column of the related table.
 */
package app.localdata
import androidx.room.Embedded
import androidx.room.Relation

import app.db.entity.LocalEpic as Attachment
import app.form.model.User
import kotlin.jvm.Transient

class TaskDetail2 {
    @Embedded
    var task: TaskLocal? = null
    @Relation(parentColumn = "report_form_main_id", entityColumn = "pk")
    var attachments: List<Attachment?>? = null
    @Relation(parentColumn = "location_id", entityColumn = "id", entity = Location2::class)
    var contacts: List<LocationWithClients?>? = null
    @Relation(parentColumn = "location_id", entityColumn = "location")
    var reportForms: List<AssetItemEntity?>? = null

    /**
     * Marked transient, so Java serialization skips this field.
     */
    @Transient
    var syncInfo: User? = null
}
