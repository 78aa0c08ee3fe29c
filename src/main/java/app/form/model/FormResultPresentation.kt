/*
 * Holds one stored answer for a report form field: result and task ids, form and field ids, the
 * text value, nesting depth, custom ids and input type. Two instances are equal only when all nine
 * fields match.
 */
package app.form.model

import app.db.entity.LocalInputType

/**
 * resultId and value are var and both feed equals and hashCode. Changing either while the object
 * is in a HashSet or is a HashMap key leaves it filed under its old hash.
 */
class FormResultPresentation(
        var resultId: Long,
        val taskId: Long,
        val formId: Long,
        val reportFormFieldId: Long,
        var value: String,
        val depth: Long,
        val customId: Long,
        val parentCustomId: Long,
        val type: LocalInputType
) {
    /** The form the timer presenter names by its own parameter names. */
    constructor(resultId: Long, taskId: Long, formId: Long, reportFormFieldId: Long, formDepth: Long, customId: Long,
                parentCustomId: Long, type: LocalInputType, value: String) :
            this(resultId, taskId, formId, reportFormFieldId, value, formDepth, customId, parentCustomId, type)

    /**
     * Alias of depth under the name the secondary constructor uses.
     */
    val formDepth: Long get() = depth

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormResultPresentation) return false

        if (resultId != other.resultId) return false
        if (taskId != other.taskId) return false
        if (formId != other.formId) return false
        if (reportFormFieldId != other.reportFormFieldId) return false
        if (value != other.value) return false
        if (depth != other.depth) return false
        if (customId != other.customId) return false
        if (parentCustomId != other.parentCustomId) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps. For
     * example, two fields hashing to 2 and 3 give 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = resultId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + formId.hashCode()
        result = 31 * result + reportFormFieldId.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + depth.hashCode()
        result = 31 * result + customId.hashCode()
        result = 31 * result + parentCustomId.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FormResultPresentation(" +
                "resultId=$resultId, " +
                "taskId=$taskId, " +
                "formId=$formId, " +
                "reportFormFieldId=$reportFormFieldId, " +
                "value=$value, " +
                "depth=$depth, " +
                "customId=$customId, " +
                "parentCustomId=$parentCustomId, " +
                "type=$type)"
    }
}
