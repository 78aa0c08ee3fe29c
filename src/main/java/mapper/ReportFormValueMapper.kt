/*
 * Copies every field of a remote report form value into the form model's ReportFormValue in the
 * same order, with no conversion.
 */
package mapper

import app.form.model.ReportFormValue
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormValueRemote

class ReportFormValueMapper : Mapper<ReportFormValueRemote, ReportFormValue> {
    override fun transform(entity: ReportFormValueRemote): ReportFormValue {
        return entity.run { ReportFormValue(id, formFieldId, value, sort, createdAt, updatedAt, isActive) }
    }
}
