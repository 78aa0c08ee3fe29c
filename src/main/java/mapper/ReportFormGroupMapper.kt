/*
 * Copies a remote report form group's id, form, name, timestamps and active flag into a FormField
 * under the same field names.
 */
package mapper

import forms.FormField
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormGroupRemote

class ReportFormGroupMapper : Mapper<ReportFormGroupRemote, FormField> {
    override fun transform(entity: ReportFormGroupRemote): FormField = FormField(
        id = entity.id,
        form = entity.form,
        name = entity.name,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        isActive = entity.isActive
    )
}
