/*
 * Copies a remote report form into an Attachment, keeping fields one to one except creator and
 * editor, which become creatorId and editorId.
 */
package mapper

import forms.Attachment
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormRemote

class ReportFormMapper2 : Mapper<ReportFormRemote, Attachment> {
    override fun transform(entity: ReportFormRemote): Attachment =
        Attachment(
            id = entity.id,
            name = entity.name,
            creatorId = entity.creator,
            editorId = entity.editor,
            uuid = entity.uuid,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            isActive = entity.isActive
        )
}
