/*
 * Lists the form field kinds, each with a fixed integer value, and converts numeric codes to these
 * kinds through ReportFormFieldTypeMapper followed by a toFieldType extension.
 */
package taskdetail

import app.repository.task.toFieldType
import mapper.ReportFormFieldTypeMapper

enum class FieldType(val value: Int) {
    NUMBER(0),
    FREE_TEXT(1),
    DATE(2),
    TIME(3),
    DATE_TIME(4),
    SINGLE_CHOICE(5),
    MULTI_CHOICE(6),
    DROP_DOWN(7),
    PHOTO(8),
    QR_BAR(9),
    SIGNATURE(10),
    INNER_FORM(11),
    INNER_REPEATABLE_FORM(12),
    INNER_FORM_FILLED(13),
    AUDIO(14),
    VIDEO(15),
    BOOLEAN(16),
    SINGLE_CHOICE_WITH_WEIGHT(17)
    ;

    companion object {
        /** The type of the server's numeric field type code (the codes ReportFormFieldTypeMapper reads). */
        fun from(value: Int): FieldType? = ReportFormFieldTypeMapper().toFieldType(value).toFieldType()

        /**
         * Has the same result as from.
         */
        fun fromType(value: Int): FieldType? = from(value)
    }
}
