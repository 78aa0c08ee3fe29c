/*
 * Room result class at the top of the nesting: a template with its groups, read from the
 * LocalReportForm table where report_form_id equals pk, each group carrying its fields.
 */
package app.report.form
import androidx.room.ColumnInfo
import androidx.room.Relation
import app.db.entity.LocalReportForm

class ReportTemplate {
    @ColumnInfo(name = "pk")
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    @ColumnInfo(name = "created_at")
    var createdAt: String? = null
    @ColumnInfo(name = "updated_at")
    var updatedAt: String? = null
    var resourceType: String? = null
    var notes: String? = null
    @ColumnInfo(name = "is_active")
    var active: Boolean? = null

    @Relation(parentColumn = "pk", entityColumn = "report_form_id", entity = LocalReportForm::class)
    var groups: List<ReportFormGroup>? = null
}
