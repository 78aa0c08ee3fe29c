/*
 * Groups a report form field's private metadata with its selectable values and its results.
 * results is var, so the list can be replaced, and instances compare by reference.
 */
package app.form.model

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

class ReportFormPresentation(
        val id: Long,
        private val reportFormName: String,
        private val description: String?,
        private val type: ReportFormFieldType,
        private val sort: Long,
        private val state: Int,
        private val createdAt: String,
        private val updatedAt: String,
        private val isActive: Boolean,
        val values: List<ReportFormValue>,
        var results: List<FormResultPresentation>
)
