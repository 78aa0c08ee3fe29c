/*
 * Describes one field of a task form for display. It carries the field's type, sort order and
 * text, its result, value and property presentations, and the user's progress as a done flag,
 * entered text and images. Identity rests on formFieldId alone, so an edited copy of a field still
 * matches the original.
 */
package app.form.model

import taskdetail.FieldType

class CurrentTaskItemModel(
    var taskElementType: FieldType,
    val sort: Double,
    val name: String,
    val description: String?,
    val link: String?,
    val formFieldId: Long,
    var reportBelmeLiaPresentation: List<FormResultPresentation>?,
    val reportFormValuesPresentation: List<ReportFormValue>?,
    val reportFormPropertiesPresentation: List<NamedEntity>?,
    var isDone: Boolean = false,
    val isRequired: Boolean,
    var isRepeatable: Boolean = false,
    var resultTextString: String = "",
    var bitmapsList: List<ImageHolder>? = null,
    val connections: List<FormPropertyConnection>? = null
) {
    /**
     * These read-only aliases return the current lists; since formResultPresentation is a getter,
     * it follows any reassignment of reportBelmeLiaPresentation.
     */
    val formResultPresentation get() = reportBelmeLiaPresentation

    val formValuesPresentation get() = reportFormValuesPresentation

    val reportFormProperties get() = reportFormPropertiesPresentation

    /**
     * Two items are equal when they share the class and formFieldId, whatever their other fields
     * hold, so collections treat copies of one field as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CurrentTaskItemModel

        return formFieldId == other.formFieldId
    }

    /**
     * Hashes only formFieldId to match equals, which keeps hashed sets and maps consistent.
     */
    override fun hashCode(): Int {
        return formFieldId.hashCode()
    }

    /**
     * Leaves link and connections out of the output.
     */
    override fun toString(): String {
        return "CurrentTaskItemModel(taskElementType=$taskElementType, sort=$sort, name='$name', description=$description, formFieldId=$formFieldId, reportBelmeLiaPresentation=$reportBelmeLiaPresentation, reportFormValuesPresentation=$reportFormValuesPresentation, reportFormPropertiesPresentation=$reportFormPropertiesPresentation, isDone=$isDone, isRequired=$isRequired, isRepeatable=$isRepeatable, resultTextString='$resultTextString', bitmapsList=$bitmapsList)"
    }
}
