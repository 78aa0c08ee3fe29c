/*
 * Room table row holding one sync status flag, keyed by id.
 */
package entity

import androidx.room.Entity

@Entity
data class SyncStatusEntity(
    @androidx.room.PrimaryKey
    val id: Long,
    val isSyncStatus: Boolean,
)
