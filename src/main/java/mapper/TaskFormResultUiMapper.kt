/*
 * Copies a stored form answer into the UI result model one field to one field, including the local
 * file path and the server id, with no conversion or defaults. transformAll maps a list and keeps
 * the order.
 */
package mapper

import app.db.entity.LocalTaskResult
import app.form.model.CurrentReportFormResultModel

class TaskFormResultUiMapper : Mapper<LocalTaskResult, CurrentReportFormResultModel> {
    override fun transform(entity: LocalTaskResult): CurrentReportFormResultModel {
        return CurrentReportFormResultModel(
            entity.resultId,
            entity.taskId,
            entity.formId,
            entity.formField,
            entity.value,
            entity.depth,
            entity.customId,
            entity.parentCustomId,
            entity.type,
            entity.localPatch,
            entity.idServer
        )
    }

    fun transformAll(results: List<LocalTaskResult>): List<CurrentReportFormResultModel> {
        return Mapper.ListMapping.transformAll(this, results)
    }
}
