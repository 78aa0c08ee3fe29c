/*
 * Room entity for one epic, stored in table "epic" and keyed by the server pk held in epicId.
 */
package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.form.model.CompletionState

/**
 * As a data class it compares by value and supports copy. Room can store possibleAssignees, a
 * List<String>, only through a type converter. The planned start is kept three ways, as a full
 * value and as separate date and time columns, and nothing here keeps them consistent. Only
 * startAt, endAt and assignedUser may be null.
 */
@Entity(tableName = "epic")
data class EpicLocal(
    @PrimaryKey
    @ColumnInfo(name = "pk")
    val epicId: Long,
    val name: String,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String,
    @ColumnInfo(name = "is_active")
    val isActive: Boolean,
    val description: String,
    val status: CompletionState,
    @ColumnInfo(name = "planned_start_at")
    val plannedStartDateAt: String,
    @ColumnInfo(name = "planned_start_at_date")
    val plannedStartAtDate1: String,
    @ColumnInfo(name = "planned_start_at_time")
    val plannedStartAtTime2: String,
    @ColumnInfo(name = "planned_end_at")
    val plannedEndAtDate: String,
    @ColumnInfo(name = "start_at")
    val startAt: String?,
    @ColumnInfo(name = "end_at")
    val endAt: String?,
    val creator: String,
    @ColumnInfo(name = "assigned_user")
    val assignedUser: String?,
    val duration: Long,
    val possibleAssignees: List<String>,
)
