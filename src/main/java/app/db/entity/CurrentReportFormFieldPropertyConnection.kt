/*
 * Links one report form field to one property, with an optional text value, in table
 * "current_report_form_field_property_connection". Both foreign keys cascade. Deleting a
 * LocalReportFormField row removes every connection whose form_field matches its pk, and deleting
 * a LocalProperty row does the same for property_id. An insert whose form_field or property_id has
 * no matching parent pk breaks the constraint and fails.
 */
package app.db.entity
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "current_report_form_field_property_connection",
    foreignKeys = [
        ForeignKey(entity = LocalReportFormField::class, parentColumns = ["pk"], childColumns = ["form_field"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LocalProperty::class, parentColumns = ["pk"], childColumns = ["property_id"], onDelete = ForeignKey.CASCADE)
    ]
)
class CurrentReportFormFieldPropertyConnection(@PrimaryKey @ColumnInfo(name = "pk") val id: Long,
                                               @ColumnInfo(name = "form_field")
                                               val reportFormFieldId: Long,
                                               @ColumnInfo(name = "property_id")
                                               val propertyId: Long,
                                               @ColumnInfo(name = "created_at")
                                               val createdAt: String,
                                               val value: String?
){
    /**
     * `createdAt` is printed in quotes, but `value` is not, so a null value shows as a bare null.
     */
    override fun toString(): String {
        return "CurrentReportFormFieldPropertyConnection(id=$id, reportFormFieldId=$reportFormFieldId, propertyId=$propertyId, createdAt='$createdAt', value=$value)"
    }
}
