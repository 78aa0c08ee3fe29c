/*
 * Room query result that pairs one location with every client whose pk equals the location's
 * client column.
 */
package app.localdata
import androidx.room.Embedded
import androidx.room.Relation

class LocationWithClients {
    @Embedded
    var location: Location2? = null
    @Relation(parentColumn = "client", entityColumn = "pk")
    var clients: List<ClientItemEntity>? = null
}
