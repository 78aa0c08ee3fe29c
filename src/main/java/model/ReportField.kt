package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import taskdetail.FieldType as ReportFormType

/**
 * One row of a task's filled report: the field's title, its formatted values and its type; an
 * inner form's row is opened by formId and, for one repeat, by its customId.
 */
@Parcelize
data class ReportField(
    val title: String,
    val values: List<String?>?,
    val type: ReportFormType,
    val formId: Int,
    val customId: Int? = null,
    val sort: Int? = null,
    val id: String = formId.toString()
) : Parcelable {

    /** The repeat the row belongs to, as the inner-form opener reads it. */
    val index: Int?
        get() = customId
}
