/*
 * Holds one stored form result for a task, placed in its form and field, with nesting given by
 * depth and the parent custom id.
 */
package app.form.model

import app.db.entity.LocalInputType

data class CurrentReportFormResultModel(
    val resultId: Long,
    val taskId: Long,
    val formId: Long,
    val formField: Long,
    val value: String,
    val depth: Long,
    val customId: Long,
    val parentCustomId: Long,
    val type: LocalInputType,
    val localPatch: String,
    val idServer: Int?
) {
    /**
     * Lists every property in declaration order and wraps value and localPatch in quotes.
     */
    override fun toString(): String {
        return "CurrentReportFormResultModel(resultId=$resultId, taskId=$taskId, formId=$formId, formField=$formField, value='$value', depth=$depth, customId=$customId, parentCustomId=$parentCustomId, type=$type, localPatch='$localPatch', idServer=$idServer)"
    }
}
