/*
 * Translates the server's numeric form-field type codes into ReportFormFieldType values. The Int
 * overload widens the code to Long and uses the same table.
 */
package mapper

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType

class ReportFormFieldTypeMapper {
    fun toFieldType(type: Long): ReportFormFieldType {
        // Codes 9 and 16 are not listed, so they fall to the else branch, as do zero, negatives
        // and any code above 17. For example, 16L returns INNER_REPEATABLE_FORM, the same as 13L.
        return when(type) {
            1L -> ReportFormFieldType.TEXT
            2L -> ReportFormFieldType.NUMBER
            3L -> ReportFormFieldType.BOOLEAN
            4L -> ReportFormFieldType.DATE
            5L -> ReportFormFieldType.TIME
            6L -> ReportFormFieldType.DATE_TIME
            7L -> ReportFormFieldType.PHOTO
            8L -> ReportFormFieldType.AUDIO
            10L -> ReportFormFieldType.SINGLE_CHOICE
            11L -> ReportFormFieldType.MULTI_CHOICE
            12L -> ReportFormFieldType.INNER_FORM
            13L -> ReportFormFieldType.INNER_REPEATABLE_FORM
            14L -> ReportFormFieldType.SIGNATURE
            15L -> ReportFormFieldType.QR_BAR
            17L -> ReportFormFieldType.SINGLE_CHOICE_WITH_WEIGHT
            else -> ReportFormFieldType.INNER_REPEATABLE_FORM
        }
    }

    /** The form ReportFormFieldMapper calls with the remote code. */
    fun toFieldType(type: Int): ReportFormFieldType = toFieldType(type.toLong())
}
