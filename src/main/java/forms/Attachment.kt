package forms

import app.db.entity.LocalEpic
import app.db.entity.UserId

/** The stored report form as the mappers name it. */
typealias Attachment = LocalEpic

/** The form ReportFormMapper2 builds it in, from the remote ids. */
fun Attachment(id: Int, name: String, creatorId: UserId, editorId: UserId, uuid: String, createdAt: String, updatedAt: String, isActive: Boolean) =
        LocalEpic(id.toLong(), name, creatorId, editorId, uuid, createdAt, updatedAt, isActive)
