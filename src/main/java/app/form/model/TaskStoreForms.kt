package app.form.model

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType
import taskdetail.FieldType

// The two form models under the argument names TaskRepositoryImpl builds them with, member for member in order.

fun CurrentTaskItemModel(
    fieldType: FieldType, parentId: Double, label: String, hint: String?, defaultValue: String?, fieldId: Long,
    results: List<FormResultPresentation>?, options: List<ReportFormValue>?, selectedProperties: List<NamedEntity>?,
    isRequired: Boolean, connections: List<FormPropertyConnection>?
) = CurrentTaskItemModel(
    taskElementType = fieldType, sort = parentId, name = label, description = hint, link = defaultValue, formFieldId = fieldId,
    reportBelmeLiaPresentation = results, reportFormValuesPresentation = options, reportFormPropertiesPresentation = selectedProperties,
    isRequired = isRequired, connections = connections
)

fun ReportFormPresentation(
    id: Long, label: String, hint: String?, type: ReportFormFieldType, parentId: Long, sort: Int, defaultValue: String,
    options: String, isRequired: Boolean, optiono: List<ReportFormValue>, results: ArrayList<FormResultPresentation>
) = ReportFormPresentation(
    id = id, reportFormName = label, description = hint, type = type, sort = parentId, state = sort, createdAt = defaultValue,
    updatedAt = options, isActive = isRequired, values = optiono, results = results
)
