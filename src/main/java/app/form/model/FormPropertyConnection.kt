/*
 * Links a task and a form field to a string value, with equality over all three.
 */
package app.form.model

class FormPropertyConnection(
        private val taskId: Long,
        val formFieldId: Long,
        val value: String
){
    /**
     * taskId is private but is still compared and hashed, so two connections that differ only in
     * task are unequal even though callers cannot read that field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormPropertyConnection) return false

        if (taskId != other.taskId) return false
        if (formFieldId != other.formFieldId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + formFieldId.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "FormPropertyConnectionPresentation(taskId=$taskId, formFieldId=$formFieldId, value=$value)"
    }
}
