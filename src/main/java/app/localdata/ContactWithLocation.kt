/*
 * Room join table that links contacts to locations through pairs of ids.
 */
package app.localdata
import androidx.room.Ignore
import androidx.room.ColumnInfo
import androidx.room.Entity

import com.google.gson.annotations.SerializedName

@Entity(tableName = "contacts_with_locations", primaryKeys = ["contact_id", "location_id"])
class ContactWithLocation(
    @ColumnInfo(name = "contact_id")
    @SerializedName("contact_id") val contacts: Long,
    @ColumnInfo(name = "location_id")
    @SerializedName("location_id") val location: Long
)
{
    /** The form SyncResponseMapper builds it in, from the remote ids. */
    @Ignore
    constructor(contacts: Int, location: Int) : this(contacts.toLong(), location.toLong())
}
