/*
 * Turns a server form-field definition into the app's ReportFormField and copies every value
 * unchanged except the numeric field type. ReportFormFieldTypeMapper turns that code into an enum
 * value, and codes it doesn't list become INNER_REPEATABLE_FORM, so an unknown server type still
 * maps instead of failing.
 */
package mapper

import report.ReportFormField
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote

class ReportFormFieldMapper constructor(private var reportFormFieldTypeMapper: ReportFormFieldTypeMapper) : Mapper<ReportFormFieldRemote, ReportFormField> {
    override fun transform(entity: ReportFormFieldRemote): ReportFormField {
        return ReportFormField(
            id = entity.id,
            name = entity.name,
            description = entity.description,
            link = entity.link,
            type = reportFormFieldTypeMapper.toFieldType(entity.type),
            sort = entity.sort,
            formGroup = entity.formGroup,
            properties = entity.properties,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            isActive = entity.isActive
        )
    }
}
