/*
 * Turns an Attachment into a ReportFormModel, reversing the renames: creatorId becomes creator and
 * editorId becomes editor, with other fields copied unchanged.
 */
package mapper

import app.form.model.ReportFormModel
import forms.Attachment

class ReportFormModelMapper : Mapper<Attachment, ReportFormModel> {
    override fun transform(entity: Attachment): ReportFormModel = ReportFormModel(
        id = entity.id,
        name = entity.name,
        creator = entity.creatorId,
        editor = entity.editorId,
        uuid = entity.uuid,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        isActive = entity.isActive
    )
}
