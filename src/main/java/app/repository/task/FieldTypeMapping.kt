package app.repository.task

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType
import taskdetail.FieldType

/**
 * The local field type of a stored remote form field; the task list's and the current task's
 * repositories both map through here. The when covers every field type. Adding a new remote type
 * makes this stop compiling until a mapping is added.
 */
internal fun ReportFormFieldType.toFieldType() = when (this) {
    ReportFormFieldType.NUMBER -> FieldType.NUMBER
    ReportFormFieldType.TEXT -> FieldType.FREE_TEXT
    ReportFormFieldType.SINGLE_CHOICE -> FieldType.SINGLE_CHOICE
    ReportFormFieldType.MULTI_CHOICE -> FieldType.MULTI_CHOICE
    ReportFormFieldType.BOOLEAN -> FieldType.BOOLEAN
    ReportFormFieldType.PHOTO -> FieldType.PHOTO
    ReportFormFieldType.QR_BAR -> FieldType.QR_BAR
    ReportFormFieldType.SIGNATURE -> FieldType.SIGNATURE
    ReportFormFieldType.AUDIO -> FieldType.AUDIO
    ReportFormFieldType.TIME -> FieldType.TIME
    ReportFormFieldType.DATE -> FieldType.DATE
    ReportFormFieldType.DATE_TIME -> FieldType.DATE_TIME
    ReportFormFieldType.INNER_FORM -> FieldType.INNER_FORM
    ReportFormFieldType.INNER_REPEATABLE_FORM -> FieldType.INNER_REPEATABLE_FORM
    ReportFormFieldType.SINGLE_CHOICE_WITH_WEIGHT -> FieldType.SINGLE_CHOICE_WITH_WEIGHT
}
