package app.localdata

import app.attachment.Attachment
import app.form.model.User
import kotlin.jvm.Transient

/**
 * Every property is nullable and starts null; readers must handle an unfilled detail.
 */
class TaskDetail2 {
    var task: TaskLocal? = null
    var attachments: List<Attachment?>? = null
    var contacts: List<LocationWithClients?>? = null
    var reportForms: List<AssetItemEntity?>? = null

    @Transient
    var syncInfo: User? = null
}
