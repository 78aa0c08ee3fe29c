/*
 * Room table row holding a saved task sort: the sort field and its direction, keyed by id.
 */
package entity

import androidx.room.Entity

import app.form.model.TaskSortField

@Entity
data class SortingFilterEntity(
    @androidx.room.PrimaryKey
    val id: Long,
    val isAscendingSort: Boolean,
    val taskSorting: TaskSortField,
)
