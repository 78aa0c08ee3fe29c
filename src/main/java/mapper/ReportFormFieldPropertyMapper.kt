/*
 * Copies a server form-field property into a FormSection: id, name, description, both timestamps
 * and the active flag, in that order and unchanged.
 */
package mapper

import report.FormSection
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldPropertyRemote

class ReportFormFieldPropertyMapper: Mapper<ReportFormFieldPropertyRemote, FormSection> {
    override fun transform(entity: ReportFormFieldPropertyRemote): FormSection {
        return FormSection(
            entity.id,
            entity.name,
            entity.description,
            entity.createdAt,
            entity.updatedAt,
            entity.isActive
        )
    }
}
