package app.localdata
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for the profile table, keyed by a string pk and holding a first and second name.
 */
@Entity(tableName = "profile")
class PersonName (
    @PrimaryKey
    @ColumnInfo(name = "pk")
    val id: String,
    val firstName: String,
    val secondName: String
)
